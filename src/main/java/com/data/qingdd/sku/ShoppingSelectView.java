package com.data.qingdd.sku;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
            int position = i;
            for (int j = 0; j < big.getList().size(); j++) {
                TextView tv = new TextView(getContext());
                tv.setText(big.getList().get(j).getName());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setPadding(dp(14), dp(5), dp(14), dp(5));
                setChecked(tv, j == 0);
                tv.setOnClickListener(v -> {
                    for (int k = 0; k < flow.getChildCount(); k++) {
                        setChecked((TextView) flow.getChildAt(k), flow.getChildAt(k) == v);
                    }
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(position, big.getTitle(), ((TextView) v).getText().toString());
                    }
                });
                flow.addView(tv);
            }
            addView(flow);
        }
    }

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

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 自动换行排列规格值
     */
    private class FlowLayout extends ViewGroup {
        private final int space = dp(10);

        FlowLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            boolean unlimited = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
            int maxWidth = unlimited ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
            int childWidthSpec = unlimited ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            int x = 0, y = 0, lineHeight = 0, width = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += lineHeight + space;
                    lineHeight = 0;
                }
                x += child.getMeasuredWidth() + space;
                width = Math.max(width, x - space);
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(y + lineHeight, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int maxWidth = r - l;
            int x = 0, y = 0, lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                    x = 0;
                    y += lineHeight + space;
                    lineHeight = 0;
                }
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + space;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
        }
    }
}
