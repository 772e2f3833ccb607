// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar): a View drawing a rounded
// horizontal bar filled to progress/100.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {
    private static final int MAX = 100;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The colours and the maximum of 100 are fixed here and XML attributes are ignored, unlike the
     * library, which reads its bar colours and maximum from attributes.
     */
    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0xFFFFD5D2);
        progressPaint.setColor(0xFFE53028);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        rect.right = getWidth() * Math.min(progress, MAX) / (float) MAX;
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
