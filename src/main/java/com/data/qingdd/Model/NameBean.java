package com.data.qingdd.Model;

/**
 * EventBus event for UserActivity: type 1 nickname, 2 sex, 3 head icon URL.
 */
public class NameBean {

    private String name;
    private int type;

    public NameBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
