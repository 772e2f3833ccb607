package com.data.qingdd.Model;

/**
 * EventBus event of ChoicePayDialog: type 1 is WeChat pay, 2 is Alipay.
 */
public class ChoicePayBus {

    private int type;

    public ChoicePayBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
