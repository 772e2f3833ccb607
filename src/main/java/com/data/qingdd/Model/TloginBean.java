package com.data.qingdd.Model;

/**
 * Answer of loginbythirdpart: an empty mobile_phone means the phone must still be bound.
 */
public class TloginBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mobile_phone;

        public String getMobile_phone() {
            return mobile_phone;
        }
    }
}
