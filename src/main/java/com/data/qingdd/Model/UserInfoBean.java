/*
 * Models the user profile: an error code and one DataBean holding nickname, coin balance, head
 * image, sex, birthday, phone and a list of head icon choices, all as text. Setters exist for
 * nickname, user_head, sex and birthday, so the shown profile can change in place without a fresh
 * answer. The balance, phone and icon list stay as received.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getinfo: the user's profile, coin balance and the head icons to choose from.
 */
public class UserInfoBean {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        /**
         * The balance is a string, so parse it before any arithmetic.
         */
        private String user_money;
        private String user_head;
        private String sex;
        private String birthday;
        private String mobile_phone;
        private List<String> headicons;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_money() {
            return user_money;
        }

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public List<String> getHeadicons() {
            return headicons;
        }
    }
}
