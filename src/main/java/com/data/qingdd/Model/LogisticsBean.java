/*
 * Holds the tracking answer: an error code and one entry per parcel. Each parcel has the carrier's
 * logo and name, the waybill number and a list of records, each a time and a text.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getlogisticsinfo: each parcel with its carrier, number and records.
 */
public class LogisticsBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String logo;
        private String expname;
        private String mailno;
        private List<RecordsBean> records;

        public String getLogo() {
            return logo;
        }

        public String getExpname() {
            return expname;
        }

        public String getMailno() {
            return mailno;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String time;
            /**
             * The text of the record; named context in the answer, it has nothing to do with an
             * Android Context.
             */
            private String context;

            public String getTime() {
                return time;
            }

            public String getContext() {
                return context;
            }
        }
    }
}
