/*
 * Holds the order-detail answer: an error code, data with the order's ids, address, amounts, times
 * and status codes, and the goods lines. The outer class and both nested classes are Serializable,
 * so the whole answer can be put in an Intent, and any field added must be serializable too.
 * Amounts, times and statuses are all Strings as sent.
 */
package com.data.qingdd.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getorder. goods_list sits beside data. The whole answer goes to the review
 * screens as extra "order".
 */
public class OrderDetailBean implements Serializable {

    private int error;
    private DataBean data;
    /**
     * Read with getGoods_list on the outer object; data has no goods of its own.
     */
    private List<GoodsListBean> goods_list;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class DataBean implements Serializable {

        private String order_id;
        private String order_sn;
        private String consignee;
        private String address_detail;
        /**
         * goods_amount, shipping_fee, bonus, surplus and order_amount are all text. They must be
         * parsed to check or show totals, and order_amount is kept as sent rather than derived
         * from the others here.
         */
        private String goods_amount;
        private String shipping_fee;
        private String bonus;
        private String surplus;
        private String order_amount;
        private String add_time;
        private String pay_time;
        private String confirm_time;
        /**
         * The three status fields and comment_status_code are all Strings as sent, so compare them
         * as text.
         */
        private String shipping_status;
        private String pay_status;
        private String order_status;
        private String comment_status_code;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public String getBonus() {
            return bonus;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public String getShipping_status() {
            return shipping_status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getComment_status_code() {
            return comment_status_code;
        }
    }

    /**
     * One goods line of the order, Serializable like its parent so the list survives being put
     * into an Intent.
     */
    public static class GoodsListBean implements Serializable {

        private String rec_id;
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_number;
        private String goods_attr;
        private String goods_thumb;
        /**
         * Kept on each line as well as on the order in data.
         */
        private String comment_status_code;
        /**
         * The only int of the line; a value absent from the answer leaves it at 0.
         */
        private int is_package_buy;

        public String getRec_id() {
            return rec_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getComment_status_code() {
            return comment_status_code;
        }

        public int getIs_package_buy() {
            return is_package_buy;
        }
    }
}
