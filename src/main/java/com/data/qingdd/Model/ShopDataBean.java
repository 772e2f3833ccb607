package com.data.qingdd.Model;

/**
 * Answer of cartcheck and cartcheckall: the total of the checked lines and all_allno.
 */
public class ShopDataBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String price;
        private int all_allno;

        public String getPrice() {
            return price;
        }

        public int getAll_allno() {
            return all_allno;
        }
    }
}
