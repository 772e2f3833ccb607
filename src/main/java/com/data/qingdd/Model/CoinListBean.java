/*
 * Holds the coin-log answer: an error code and data with accountlog_list, one entry per change of
 * the balance with its description, amount and time. Amounts and times are Strings as sent.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getaccountlog, the coin log: data.accountlog_list, where a user_money with
 * "-" is an expense.
 */
public class CoinListBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<AccountlogListBean> accountlog_list;

        public List<AccountlogListBean> getAccountlog_list() {
            return accountlog_list;
        }

        public static class AccountlogListBean {

            private String change_desc;
            /**
             * Kept as text, so the sign is read from the string rather than from a parsed number.
             */
            private String user_money;
            private String change_time;

            public String getChange_desc() {
                return change_desc;
            }

            public String getUser_money() {
                return user_money;
            }

            public String getChange_time() {
                return change_time;
            }
        }
    }
}
