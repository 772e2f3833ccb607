package com.data.qingdd.utils;

import android.content.Context;

public class Constants {
    /** The home tab is in front: ToastSomething shows its notices only then. */
    public static boolean isShow;
    /** MainAdDialog shows once a run. */
    public static boolean isfirst = true;
    public static boolean pauseNoticesShow;
    /** 客服 page. */
    public static final String KEFU = "http://api.service.example/kefu.html";
    public static final String appcode = "QINDD";

    /** The shop channel this build is published in, sent with every request. */
    public static String get_app_channel(Context context) {
        return "OFFICIAL";
    }
}
