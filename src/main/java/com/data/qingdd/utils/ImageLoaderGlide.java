/*
 * Delegates home-page floor images to GlideUtils: load center-crops to fill, and load2 keeps the
 * source proportions.
 */
package com.data.qingdd.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * 首页楼层图片加载
 */
public class ImageLoaderGlide {

    public static void load(Context context, String url, ImageView imageView) {
        GlideUtils.load(context, url, imageView);
    }

    public static void load2(Context context, String url, ImageView imageView) {
        GlideUtils.load2(context, url, imageView);
    }
}
