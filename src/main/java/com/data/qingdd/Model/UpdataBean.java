package com.data.qingdd.Model;

/**
 * Answer of getnewversion; only the error code is read.
 */
public class UpdataBean {

    private int error;
    private String message;

    public int getError() {
        return error;
    }
}
