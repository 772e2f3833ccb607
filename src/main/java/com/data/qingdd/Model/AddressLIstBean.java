/*
 * Holds the address-list answer: an error code and a list of addresses. Each address is a
 * Serializable DataBean, so it can travel in an Intent extra. The country, province, city and
 * district ids have setters, while their _name text forms are read-only and come only from the
 * answer. default_address_id is held on each entry rather than beside the list.
 */
package com.data.qingdd.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getconsignees, the address list. DataBean is also the address that goes to
 * EditAddressActivity as extra "address" and to SubmitOrderActivity through EventBus.
 */
public class AddressLIstBean {

    private int error;
    private List<DataBean> data;

    public int getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so the whole address can be put in an Intent; every field it holds must stay
     * serializable, as the Strings are.
     */
    public static class DataBean implements Serializable {

        private String address_id;
        private String consignee;
        private String country;
        private String province;
        private String city;
        private String district;
        /**
         * The readable names for the ids above. With no setters they stay as the answer gave them,
         * so an address built only through the setters has them null.
         */
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;
        private String zipcode;
        private String tel;
        private String mobile;
        /**
         * Arrives on each entry of the list and has no setter, so it cannot be changed on the
         * client.
         */
        private String default_address_id;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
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

        public void setAddress(String address) {
            this.address = address;
        }

        public String getZipcode() {
            return zipcode;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDefault_address_id() {
            return default_address_id;
        }
    }
}
