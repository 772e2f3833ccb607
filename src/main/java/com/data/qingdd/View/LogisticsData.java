/*
 * Holds one tracking entry as two strings. Both setters return this, so an entry can be built in
 * one chained expression such as new LogisticsData().setTime(t).setContext(c).
 */
package com.data.qingdd.View;

/**
 * 物流轨迹的一个节点：时间和描述
 */
public class LogisticsData {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public LogisticsData setTime(String time) {
        this.time = time;
        return this;
    }

    public String getContext() {
        return context;
    }

    public LogisticsData setContext(String context) {
        this.context = context;
        return this;
    }
}
