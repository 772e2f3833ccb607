package com.data.qingdd.Model;

/**
 * Plain JSON answer of notices_show.php action get_splash_ad (FirstActivity): an int error
 * code and data, a Base64 text of AdBean2.
 */
public class ADBean {

    private int error;
    private String data;

    public int getError() {
        return error;
    }

    public String getData() {
        return data;
    }
}
