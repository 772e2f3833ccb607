/*
 * Holds one page of orders. Each DataBean is an order with its ids, status texts and codes,
 * amount, discount and its own order_goods list. DataBean and OrderGoodsBean are Serializable so
 * one order can go into an Intent. The outer class is not, and it has no error field, unlike most
 * answers here.
 */
package com.data.qingdd.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getuserorders: a page of orders. One order goes to the review screens as
 * extra "orderListBean".
 */
public class OrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String order_id;
        private String order_sn;
        /**
         * order_status is a text form and order_status_code a code; both are Strings.
         */
        private String order_status;
        private String order_status_code;
        private String pay_status;
        private String shipping_status_code;
        /**
         * The review status of the whole order; each goods item below has its own
         * comment_status_code as well.
         */
        private String comment_status_code;
        /**
         * The amount and the discount are text as sent.
         */
        private String order_amount;
        private String discount;
        /**
         * Nested in each order, unlike getorder, where the goods list sits outside data.
         */
        private List<OrderGoodsBean> order_goods;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_status_code() {
            return order_status_code;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getShipping_status_code() {
            return shipping_status_code;
        }

        public String getComment_status_code() {
            return comment_status_code;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getDiscount() {
            return discount;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        /**
         * One goods line of a listed order; Serializable so it travels with its order.
         */
        public static class OrderGoodsBean implements Serializable {

            private String rec_id;
            private String goods_id;
            private String goods_name;
            private String goods_img;
            private String goods_price;
            private String goods_number;
            private String comment_status_code;

            public String getRec_id() {
                return rec_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public String getComment_status_code() {
                return comment_status_code;
            }
        }
    }
}
