/*
 * Holds the favourites answer: an error code and a flat list of goods, each with its id, name,
 * shop and market price, and image, all as Strings.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getfaviouritegoods, the favourite goods.
 */
public class CollectLIstBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goods_id;
        private String goods_name;
        /**
         * Both prices stay Strings, so any comparison or sum needs parsing first.
         */
        private String shop_price;
        private String market_price;
        private String goods_img;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getGoods_img() {
            return goods_img;
        }
    }
}
