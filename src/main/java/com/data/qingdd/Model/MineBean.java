/*
 * Holds the summary answer of the "me" tab: an error code and data with the user's coupon list and
 * four order counts. The counts are Strings, so they need parsing before any comparison with zero.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getusersummarydata: the user's coupons and the order counts of the "me" tab.
 */
public class MineBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Reuses MyCouponBean.DataBean, so the fields of one coupon are defined there and not
         * here.
         */
        private List<MyCouponBean.DataBean> user_bonus_list;
        private OrderSummaryInfoBean order_summary_info;

        public List<MyCouponBean.DataBean> getUser_bonus_list() {
            return user_bonus_list;
        }

        public OrderSummaryInfoBean getOrder_summary_info() {
            return order_summary_info;
        }

        public static class OrderSummaryInfoBean {

            /**
             * Counts for unpaid, waiting to ship, waiting to receive and waiting for review, as
             * text.
             */
            private String unpaid_count;
            private String waitshiping_count;
            private String waitstoreceive_count;
            private String waitsforcomment_count;

            public String getUnpaid_count() {
                return unpaid_count;
            }

            public String getWaitshiping_count() {
                return waitshiping_count;
            }

            public String getWaitstoreceive_count() {
                return waitstoreceive_count;
            }

            public String getWaitsforcomment_count() {
                return waitsforcomment_count;
            }
        }
    }
}
