/*
 * Loads images into ImageViews through Glide in three styles. Product images are center-cropped to
 * fill. Ads and menus are left untransformed to keep their proportions. Avatars are
 * circle-cropped, from a URL or a drawable resource id.
 */
package com.data.qingdd.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 图片加载
 */
public class GlideUtils {

    //商品图等：居中裁剪铺满
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    //广告、菜单、消息图：不裁剪，按原图比例显示
    public static void load2(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontTransform().into(imageView);
    }

    //头像：圆形
    public static void loadHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    public static void loadHead(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).circleCrop().into(imageView);
    }
}
