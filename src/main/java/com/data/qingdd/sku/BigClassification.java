/*
 * Holds one spec group: a title and its list of option values, each a SmallClassification carrying
 * only a name. ShoppingSelectView draws one title and one row of chips per group.
 */
package com.data.qingdd.sku;

import java.util.List;

/**
 * 一组规格(如 颜色)及其可选值
 */
public class BigClassification {
    private String title;
    private List<SmallClassification> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SmallClassification> getList() {
        return list;
    }

    public void setList(List<SmallClassification> list) {
        this.list = list;
    }

    public static class SmallClassification {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
