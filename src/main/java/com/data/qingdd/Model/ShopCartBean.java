/*
 * Models the cart listing in three levels: the top holds an error code and one DataBean, DataBean
 * holds the line list, a TotalBean and the all-checked flag, and each GoodsListBean is one cart
 * line. Every value is read through getters. Only a line's goods_number and is_check have setters,
 * so these two fields can be changed in place on the client, for example after a quantity step or
 * a tick, without waiting for a new answer.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getcartgoods: the cart lines, the total of the checked lines and all_allno
 * (1 = all lines checked).
 */
public class ShopCartBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsListBean> goods_list;
        private TotalBean total;
        private int all_allno;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public int getAll_allno() {
            return all_allno;
        }

        public static class GoodsListBean {

            private String rec_id;
            private String goods_id;
            private String goods_name;
            private String goods_price;
            /**
             * The quantity is a string, so any arithmetic on it needs parsing first, and
             * setGoods_number writes the new count back as a string.
             */
            private String goods_number;
            private String goods_attr;
            private String goods_thumb;
            /**
             * The checked state is a string rather than a boolean, so testing it means comparing
             * text; setIs_check lets a line's state be flipped locally.
             */
            private String is_check;
            /**
             * This is an int, unlike every other line field, which are all strings.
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

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getIs_check() {
                return is_check;
            }

            public void setIs_check(String is_check) {
                this.is_check = is_check;
            }

            public int getIs_package_buy() {
                return is_package_buy;
            }
        }

        public static class TotalBean {

            /**
             * The checked lines' total comes as a string, not a number.
             */
            private String goods_price;

            public String getGoods_price() {
                return goods_price;
            }
        }
    }
}
