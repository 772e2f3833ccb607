/*
 * Draws a vertical timeline of tracking entries. setLogisticsDataList wraps the given list in an
 * adapter and asks for a new measure. onMeasure turns each entry into two StaticLayouts,
 * description then time, wrapped to the width right of a left gutter, and sums their heights.
 * onDraw places the text in the same order, remembers the y of each description's first line, then
 * draws a connecting line and one dot per entry in the gutter. onDraw reads only the layouts built
 * by onMeasure, so drawing follows the latest measure.
 */
package com.data.qingdd.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流时间轴：每条记录一个节点(描述 + 时间)，最后一条(最新状态)用主色突出
 */
public class LogisticsInformationView extends View {
    private NodeProgressAdapter adapter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<StaticLayout> contentLayouts = new ArrayList<>();
    private final List<StaticLayout> timeLayouts = new ArrayList<>();
    /**
     * Width of the gutter that holds the line and the dots; text starts here, and the dots sit at
     * its middle.
     */
    private final float left;
    private final float gap;

    public LogisticsInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = dp(30);
        gap = dp(14);
        contentPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        timePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        timePaint.setColor(Color.parseColor("#999999"));
    }

    public void setLogisticsDataList(List<LogisticsData> list) {
        adapter = new NodeProgressAdapter() {
            @Override
            public List<LogisticsData> getData() {
                // The list is held, not copied, so later changes to it show only after the next
                // measure.
                return list;
            }

            @Override
            public int getCount() {
                return list.size();
            }
        };
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Text width is what remains after the gutter and right padding, kept at least 1 so
        // StaticLayout never gets a zero or negative width.
        int textWidth = Math.max(1, (int) (width - left - getPaddingRight()));
        contentLayouts.clear();
        timeLayouts.clear();
        float height = getPaddingTop() + getPaddingBottom();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                LogisticsData data = adapter.getData().get(i);
                // Each entry needs a non-null description and time, because length() is called on
                // both.
                StaticLayout content = StaticLayout.Builder.obtain(data.getContext(), 0, data.getContext().length(), contentPaint, textWidth).build();
                StaticLayout time = StaticLayout.Builder.obtain(data.getTime(), 0, data.getTime().length(), timePaint, textWidth).build();
                contentLayouts.add(content);
                timeLayouts.add(time);
                // Each entry adds its description height, a 4dp gap, its time height and the entry
                // gap. onDraw advances y by the same sum, so the two must change together.
                height += content.getHeight() + dp(4) + time.getHeight() + gap;
            }
        }
        setMeasuredDimension(width, resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = contentLayouts.size();
        float cx = left / 2;
        float[] dots = new float[count];
        float y = getPaddingTop();
        for (int i = 0; i < count; i++) {
            StaticLayout content = contentLayouts.get(i);
            StaticLayout time = timeLayouts.get(i);
            // Places the dot near the middle of the first text line, at the baseline minus a third
            // of the text size.
            dots[i] = y + content.getLineBaseline(0) - contentPaint.getTextSize() / 3;
            // The last entry's text uses the highlight colour, matching its larger dot below.
            contentPaint.setColor(i == count - 1 ? Color.parseColor("#E53028") : Color.parseColor("#333333"));
            canvas.save();
            canvas.translate(left, y);
            content.draw(canvas);
            canvas.translate(0, content.getHeight() + dp(4));
            time.draw(canvas);
            canvas.restore();
            y += content.getHeight() + dp(4) + time.getHeight() + gap;
        }
        // With only one entry there is nothing to connect, so only its dot is drawn.
        if (count > 1) {
            paint.setColor(Color.parseColor("#DDDDDD"));
            paint.setStrokeWidth(dp(1));
            canvas.drawLine(cx, dots[0], cx, dots[count - 1], paint);
        }
        // The dots are drawn after the line so they cover its ends.
        for (int i = 0; i < count; i++) {
            paint.setColor(i == count - 1 ? Color.parseColor("#E53028") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(cx, dots[i], i == count - 1 ? dp(5) : dp(4), paint);
        }
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
