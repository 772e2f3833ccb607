/*
 * Supplies the ShanYan one-click-login authorization page configuration, built with the builder's
 * defaults.
 */
package com.data.qingdd.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * 闪验一键登录授权页配置
 */
public class FlashLoginUtils {

    public static ShanYanUIConfig getEConfig(Context context) {
        return new ShanYanUIConfig.Builder().build();
    }
}
