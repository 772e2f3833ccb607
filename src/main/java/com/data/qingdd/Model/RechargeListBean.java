/*
 * Holds the recharge-activity list: an error code and entries that are either the bonus rule, with
 * pay_money and give_away_money, or banners with an image. Most fields have setters, so the client
 * can also build an entry, and isPress marks the chosen one.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getdepositactivitylist: activity_type "4" is the recharge-bonus rule, other
 * types are banners. The press flag is kept by the client only.
 */
public class RechargeListBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String activity_id;
        /**
         * A String; compare it with "4" as text.
         */
        private String activity_type;
        /**
         * The paid amount and the bonus amount, as text; the setters let the client fill an entry
         * itself.
         */
        private String pay_money;
        private String give_away_money;
        private String activity_adimage;
        /**
         * Starts false; setPress changes only this entry, so clearing the others when one is
         * picked is up to the caller.
         */
        private boolean isPress;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getGive_away_money() {
            return give_away_money;
        }

        public void setGive_away_money(String give_away_money) {
            this.give_away_money = give_away_money;
        }

        public String getActivity_adimage() {
            return activity_adimage;
        }

        public boolean isPress() {
            return isPress;
        }

        public void setPress(boolean press) {
            isPress = press;
        }
    }
}
