package com.data.qingdd.Model;

/**
 * Answer of createdepositorder: the id of the new recharge order.
 */
public class ReChargeOrderBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
