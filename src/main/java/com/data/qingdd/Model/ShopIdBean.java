/*
 * Models the totals returned after a shipping choice: an error code, then a DataBean with one
 * TotalBean. TotalBean mixes types: goods_price and shipping_fee are strings while amount, bonus
 * and surplus are doubles, so code that adds them must parse the two strings first. There are no
 * setters, so the object is read only.
 */
package com.data.qingdd.Model;

/**
 * Answer of cartselectshipping: the new totals of the checkout.
 */
public class ShopIdBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TotalBean total;

        public TotalBean getTotal() {
            return total;
        }

        public static class TotalBean {

            private String goods_price;
            private double amount;
            private String shipping_fee;
            private double bonus;
            private double surplus;

            public String getGoods_price() {
                return goods_price;
            }

            public double getAmount() {
                return amount;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public double getBonus() {
                return bonus;
            }

            public double getSurplus() {
                return surplus;
            }
        }
    }
}
