/*
 * Models the category tree as a list of top-level DataBean entries, each with a name and a list of
 * SubcategoriesBean children that carry an id, a name and a thumbnail. Unlike most answers here,
 * data is a List rather than a single object. Only the top level has a writable select flag, and
 * it starts false, so any highlight has to be set by the client.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getcategorytree: top categories with their subcategories. The select flag is
 * kept by the client only.
 */
public class TpyeBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cat_name;
        private List<SubcategoriesBean> subcategories;
        private boolean isSelect;

        public String getCat_name() {
            return cat_name;
        }

        public List<SubcategoriesBean> getSubcategories() {
            return subcategories;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public static class SubcategoriesBean {

            private String cat_id;
            private String cat_name;
            private String first_goods_thumb;

            public String getCat_id() {
                return cat_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public String getFirst_goods_thumb() {
                return first_goods_thumb;
            }
        }
    }
}
