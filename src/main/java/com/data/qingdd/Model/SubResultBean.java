/*
 * Models the submitted order: an error code, then a DataBean holding one OrderBean with the
 * order's id, its number and the amount still due, all as strings. Because order_amount is text, a
 * zero check has to match both spellings given in the class comment rather than compare numbers.
 */
package com.data.qingdd.Model;

/**
 * Answer of submitorder: the new order; order_amount "0.00" or "0" means nothing is left
 * to pay.
 */
public class SubResultBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {

            private String order_id;
            private String order_sn;
            private String order_amount;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_amount() {
                return order_amount;
            }
        }
    }
}
