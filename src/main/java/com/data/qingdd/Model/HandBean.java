/*
 * Holds the gift-package answer: an error code and a list of packages with id and name. Each
 * package also carries an isPress flag that starts false and is set by the screen.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getpackages, the gift packages. The press flag is kept by the client only.
 */
public class HandBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String package_id;
        private String package_name;
        private boolean isPress;

        public String getPackage_id() {
            return package_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public boolean isPress() {
            return isPress;
        }

        /**
         * Sets only this package; clearing the others is up to the caller.
         */
        public void setPress(boolean press) {
            isPress = press;
        }

        public static class GoodsListBean {
        }
    }
}
