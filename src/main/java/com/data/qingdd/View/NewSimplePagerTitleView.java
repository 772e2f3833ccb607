/*
 * Adds bold weight to the selected pager title. Each override runs the base class handling first
 * and then sets the typeface, so a selected title shows bold and a deselected one returns to the
 * regular face.
 */
package com.data.qingdd.View;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中的标题加粗
 */
public class NewSimplePagerTitleView extends SimplePagerTitleView {

    public NewSimplePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
