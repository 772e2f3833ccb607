package com.data.qingdd.Model;

/**
 * One goods row of HomeListAdapter: picture, price and name.
 */
public class GoodsBean {

    private String picurl;
    private String price;
    private String name;

    public String getPicurl() {
        return picurl;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }
}
