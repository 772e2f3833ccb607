package com.data.qingdd.Model;

/**
 * Answer of getnewversion; only the error code is read.
 */
public class UpdataBean {

    private int error;

    public int getError() {
        return error;
    }
}
