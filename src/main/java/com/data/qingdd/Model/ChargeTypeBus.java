/*
 * Carries three values together: an int isRecharge and the strings activity_id and pay_money. The
 * one constructor sets all three, and each can be replaced through its setter. pay_money is kept
 * as text, so any arithmetic on it is left to readers.
 */
package com.data.qingdd.Model;

public class ChargeTypeBus {
    private int isRecharge;
    private String activity_id;
    private String pay_money;

    public ChargeTypeBus(int isRecharge, String activity_id, String pay_money) {
        this.isRecharge = isRecharge;
        this.activity_id = activity_id;
        this.pay_money = pay_money;
    }

    public int getIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(int isRecharge) {
        this.isRecharge = isRecharge;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }
}
