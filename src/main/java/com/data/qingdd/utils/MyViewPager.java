/*
 * Never intercepts or handles touches, so swipes reach the children. Pages change only through
 * setCurrentItem, as the bottom tabs do.
 */
package com.data.qingdd.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页容器：只由底部 tab 切换，禁止左右滑动
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
