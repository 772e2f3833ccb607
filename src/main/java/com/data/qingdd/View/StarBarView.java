/*
 * Shows a rating bar with a fixed five stars. The constructor builds one star outline sized to
 * starSize, and onMeasure sizes the view to five stars with gaps between them. onDraw paints that
 * single path five times, shifted right for each star and lit up to the rating, and touch sets the
 * rating from the finger's x position. The rating starts at five, and only touch changes it.
 */
package com.data.qingdd.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星：点击或滑动选择 1~5 星，默认 5 星
 */
public class StarBarView extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int starSpace;
    private float starRating = STAR_COUNT;

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
        starSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // 五角星(单位大小)，按 starSize 缩放
        for (int i = 0; i < 10; i++) {
            // Ten points alternate between outer and inner, 36 degrees apart, starting straight up
            // so the star points upward.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // The outer radius of 0.5 spans the unit box width; the inner radius of 0.2 sets how
            // deep the notches are.
            float r = i % 2 == 0 ? 0.5f : 0.2f;
            float x = 0.5f + (float) (r * Math.cos(angle));
            // With its centre at 0.55, the star spans y from 0.05 to about 0.95, so it sits
            // centred in its box.
            float y = 0.55f + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x * starSize, y * starSize);
            } else {
                starPath.lineTo(x * starSize, y * starSize);
            }
        }
        starPath.close();
    }

    public float getStarRating() {
        return starRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpace;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            // Star i is lit while i is less than the rating, so a rating of 3 lights indexes 0, 1
            // and 2.
            paint.setColor(i < starRating ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (starSize + starSpace), getPaddingTop());
            canvas.drawPath(starPath, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Each star owns its width plus the following gap. For example, with 22dp stars
                // and 8dp gaps, a touch 65dp in gives 65/30 = 2, so the rating is 3.
                int rating = (int) (x / (starSize + starSpace)) + 1;
                // Touches left of the padding or past the last star are held to 1 and 5.
                starRating = Math.max(1, Math.min(STAR_COUNT, rating));
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
