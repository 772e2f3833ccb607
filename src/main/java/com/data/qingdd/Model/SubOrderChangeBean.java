/*
 * Models the totals after a bonus or surplus change, with DataBean pairing a TotalBean and an
 * OrderBean. Unlike the TotalBean types in SubOrderBean and ShopIdBean, goods_price here is a
 * double, so code that reads those as text does not fit this one. OrderBean keeps bonus and
 * surplus as strings, while TotalBean holds the same names as doubles. Which of the two is read
 * decides whether parsing is needed.
 */
package com.data.qingdd.Model;

/**
 * Answer of cartselectbonus and cartchangesurplus: the new totals, and the bonus and
 * surplus that submitorder sends back.
 */
public class SubOrderChangeBean {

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
        private OrderBean order;

        public TotalBean getTotal() {
            return total;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class TotalBean {

            private double goods_price;
            private double amount;
            private String shipping_fee;
            private double bonus;
            private double surplus;

            public double getGoods_price() {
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

        public static class OrderBean {

            private String bonus;
            private String surplus;

            public String getBonus() {
                return bonus;
            }

            public String getSurplus() {
                return surplus;
            }
        }
    }
}
