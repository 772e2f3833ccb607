/*
 * Holds the coupon-centre answer: an error code and a list of coupon types. Each type has its
 * amount, minimum order, validity dates and whether this user has claimed it. Every value is a
 * String.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getbonuslist, the coupon centre: is_obtained "1" means already claimed.
 */
public class CouponBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String type_id;
        private String type_name;
        private String type_money;
        /**
         * The order amount the coupon needs, kept as text like type_money.
         */
        private String min_goods_amount;
        private String use_start_date;
        private String use_end_date;
        /**
         * Compare as text with "1"; any other value, null included, counts as not claimed.
         */
        private String is_obtained;

        public String getType_id() {
            return type_id;
        }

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

        public String getIs_obtained() {
            return is_obtained;
        }
    }
}
