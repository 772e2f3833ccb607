/*
 * Builds a title TextView and a FlowLayout of option chips for each spec group, stacked
 * vertically. The first chip of each group starts checked. A click checks only the tapped chip
 * within its group and reports the group index, title and chip text to the listener.
 */
package com.data.qingdd.sku;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 商品规格选择：每组一个标题和一排可选的规格值，每组默认选中第一个
 */
public class ShoppingSelectView extends LinearLayout {
    private OnSelectedListener onSelectedListener;

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setData(List<BigClassification> data) {
        // Clears the previous groups, so a second setData replaces them instead of appending.
        // Every group restarts on its first option.
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            BigClassification big = data.get(i);
            TextView tvTitle = new TextView(getContext());
            tvTitle.setText(big.getTitle());
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitle.setPadding(0, dp(12), 0, dp(8));
            addView(tvTitle);

            FlowLayout flow = new FlowLayout(getContext());
            // Copied into an effectively final local so each click lambda captures its own group
            // index.
            int position = i;
            for (int j = 0; j < big.getList().size(); j++) {
                TextView tv = new TextView(getContext());
                tv.setText(big.getList().get(j).getName());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setPadding(dp(14), dp(5), dp(14), dp(5));
                // Only index 0 starts checked. A group with an empty list gets a title, an empty
                // row and nothing checked.
                setChecked(tv, j == 0);
                tv.setOnClickListener(v -> {
                    // Walks only this group's FlowLayout, so other groups keep their selection.
                    for (int k = 0; k < flow.getChildCount(); k++) {
                        setChecked((TextView) flow.getChildAt(k), flow.getChildAt(k) == v);
                    }
                    // Read at click time, so a listener set after setData still receives clicks.
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(position, big.getTitle(), ((TextView) v).getText().toString());
                    }
                });
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.rightMargin = lp.bottomMargin = dp(10);
                flow.addView(tv, lp);
            }
            addView(flow);
        }
    }

    /**
     * Creates a new rounded background on each call and mirrors the state into setSelected. Both
     * states keep a 1dp stroke, so the chip size does not change when toggled.
     */
    private void setChecked(TextView tv, boolean checked) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(14));
        if (checked) {
            bg.setColor(Color.parseColor("#FFF0EF"));
            bg.setStroke(dp(1), Color.parseColor("#E53028"));
            tv.setTextColor(Color.parseColor("#E53028"));
        } else {
            bg.setColor(Color.parseColor("#F5F5F5"));
            bg.setStroke(dp(1), Color.parseColor("#F5F5F5"));
            tv.setTextColor(Color.parseColor("#333333"));
        }
        tv.setBackground(bg);
        tv.setSelected(checked);
    }

    /**
     * Converts dp to pixels with the display density, truncating. At density 2.0, dp(14) gives 28.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
