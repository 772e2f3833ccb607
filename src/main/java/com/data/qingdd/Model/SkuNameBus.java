package com.data.qingdd.Model;

/**
 * EventBus event of BuyDialog: the names of the chosen spec values.
 */
public class SkuNameBus {

    private String name;

    public SkuNameBus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
