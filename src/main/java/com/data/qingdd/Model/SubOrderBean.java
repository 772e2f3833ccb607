/*
 * Models the checkout confirmation as a tree. The top holds an error code and a DataBean, which
 * groups the consignee address, the user's surplus balance, the goods to be ordered, the totals,
 * the current order settings and the lists of shipping methods and bonuses. Most values are read
 * only. TotalBean's amount and surplus have setters so the client can rewrite the shown totals in
 * place, and BonusListBean's select flag can be toggled to mark the chosen bonus.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of cartcheckout, the order confirmation. BonusListBean also travels as the
 * EventBus event of CouponDialog; its select flag is kept by the client only.
 */
public class SubOrderBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ConsigneeBean consignee;
        /**
         * This double is held at the DataBean level, apart from the surplus field inside
         * TotalBean; the two are separate values.
         */
        private double your_surplus;
        private List<GoodsListBean> goods_list;
        private TotalBean total;
        /**
         * Carries the shipping_id currently set on the order. Both it and the ids in shipping_list
         * are strings, so the chosen method is found by matching text with equals, not by list
         * index.
         */
        private OrderBean order;
        private List<ShippingListBean> shipping_list;
        private List<BonusListBean> bonus_list;

        public ConsigneeBean getConsignee() {
            return consignee;
        }

        public double getYour_surplus() {
            return your_surplus;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public TotalBean getTotal() {
            return total;
        }

        public OrderBean getOrder() {
            return order;
        }

        public List<ShippingListBean> getShipping_list() {
            return shipping_list;
        }

        public List<BonusListBean> getBonus_list() {
            return bonus_list;
        }

        /**
         * The address comes both as ids (country, province, city, district) and as readable names
         * (the _name fields), and all of them are strings.
         */
        public static class ConsigneeBean {

            private String address_id;
            private String consignee;
            private String country;
            private String province;
            private String city;
            private String district;
            private String province_name;
            private String city_name;
            private String district_name;
            private String address;
            private String zipcode;
            private String tel;
            private String mobile;

            public String getAddress_id() {
                return address_id;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getCountry() {
                return country;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getAddress() {
                return address;
            }

            public String getZipcode() {
                return zipcode;
            }

            public String getTel() {
                return tel;
            }

            public String getMobile() {
                return mobile;
            }
        }

        /**
         * This has the same field names as a cart line but no rec_id, goods_id, is_check or
         * is_package_buy, so it cannot stand in for ShopCartBean's line type.
         */
        public static class GoodsListBean {

            private String goods_thumb;
            private String goods_name;
            private String goods_price;
            private String goods_attr;
            private String goods_number;

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_attr() {
                return goods_attr;
            }

            public String getGoods_number() {
                return goods_number;
            }
        }

        /**
         * This has the same field types as ShopIdBean's TotalBean: goods_price and shipping_fee
         * are strings and the rest are doubles. Only amount and surplus can be written.
         */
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

            /**
             * Overwrites the amount in place; nothing in this class recomputes it from the other
             * totals.
             */
            public void setAmount(double amount) {
                this.amount = amount;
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

            public void setSurplus(double surplus) {
                this.surplus = surplus;
            }
        }

        public static class OrderBean {

            private String shipping_id;

            public String getShipping_id() {
                return shipping_id;
            }
        }

        /**
         * An entry holds only a string id, which is compared against OrderBean's shipping_id.
         */
        public static class ShippingListBean {

            private String shipping_id;

            public String getShipping_id() {
                return shipping_id;
            }
        }

        public static class BonusListBean {

            private String bonus_id;
            private String type_name;
            /**
             * The field has no initializer, so it starts false unless the parser or setSelect sets
             * it.
             */
            private boolean isSelect;

            public String getBonus_id() {
                return bonus_id;
            }

            public String getType_name() {
                return type_name;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
