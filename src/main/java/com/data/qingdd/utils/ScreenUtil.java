/*
 * Returns the screen width in pixels from the current display metrics.
 */
package com.data.qingdd.utils;

import android.content.Context;

public class ScreenUtil {

    //屏幕宽度(px)
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
