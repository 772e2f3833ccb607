/*
 * Wraps one int select value, set by the constructor and readable or changeable afterwards.
 */
package com.data.qingdd.Model;

public class MainBus {
    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public MainBus(int select) {
        this.select = select;
    }

    int select;

}
