/*
 * Reads the status bar height and makes the bar transparent, with content drawn beneath it.
 */
package com.data.qingdd.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    //状态栏高度(px)
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name. An id of 0 means it was not found, and then 0 is
        // reported.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    //全透明状态栏，内容延伸到状态栏下
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        // Clears the translucent flag and enables system bar backgrounds, so that
        // setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
