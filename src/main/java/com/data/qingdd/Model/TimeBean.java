/*
 * Mutable holder for a time string, two int times, a status, a seconds count, a gid and two
 * boolean flags. There is no constructor, so until setters run the strings are null, the ints 0
 * and the flags false.
 */
package com.data.qingdd.Model;

public class TimeBean {
    String time;
    int formTime;
    int toTime;
    String status;
    int timeSec;
    String gid;
    boolean isPress;
    boolean isIng;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTimeSec() {
        return timeSec;
    }

    public void setTimeSec(int timeSec) {
        this.timeSec = timeSec;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * The boolean getters use the is prefix and their setters drop it (setPress, setIng), so
     * bean-style introspection sees properties named press and ing.
     */
    public boolean isPress() {
        return isPress;
    }

    public void setPress(boolean press) {
        isPress = press;
    }

    public boolean isIng() {
        return isIng;
    }

    public void setIng(boolean ing) {
        isIng = ing;
    }

    public int getToTime() {
        return toTime;
    }

    public void setToTime(int toTime) {
        this.toTime = toTime;
    }

    public int getFormTime() {
        return formTime;
    }

    public void setFormTime(int formTime) {
        this.formTime = formTime;
    }
}
