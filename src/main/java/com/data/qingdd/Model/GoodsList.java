/*
 * Holds one page of goods for getgoods and the browse history: an error code and a list of goods.
 * Each entry has its id, name, prices, image, goods_number, tags and the seckill rest percent.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getgoods and getgoodsbrowsehistory: a page of goods.
 */
public class GoodsList {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Named id here, where other answers use goods_id.
         */
        private String id;
        private String name;
        private String shop_price;
        private String market_price;
        private String goods_img;
        private String goods_number;
        private String tags;
        /**
         * The only int field; a value absent from the answer leaves it at 0.
         */
        private int seckill_rest_percent;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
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

        public String getGoods_number() {
            return goods_number;
        }

        public String getTags() {
            return tags;
        }

        public int getSeckill_rest_percent() {
            return seckill_rest_percent;
        }
    }
}
