/*
 * Only wraps DataBean, one user coupon with its name, amount, minimum order amount and validity
 * dates, all as Strings. The outer class has no members of its own.
 */
package com.data.qingdd.Model;

/**
 * One of the user's own coupons: an item of getusersummarydata data.user_bonus_list
 * (MineBean).
 */
public class MyCouponBean {

    public static class DataBean {

        private String type_name;
        private String type_money;
        /**
         * Text like the others; parse it before comparing it with an order total.
         */
        private String min_goods_amount;
        private String use_start_date;
        private String use_end_date;

        public String getType_name() {
            return type_name;
        }

        public String getType_money() {
            return type_money;
        }

        public String getMin_goods_amount() {
            return min_goods_amount;
        }

        public String getUse_start_date() {
            return use_start_date;
        }

        public String getUse_end_date() {
            return use_end_date;
        }
    }
}
