/*
 * Lays out every adapter item side by side in one row and scrolls them by dragging. onMeasure
 * pulls a view for each position from the adapter, reusing the view held at that index, and keeps
 * the results in mViews. onLayout then attaches those views as children from left to right and
 * records the total content width that bounds scrolling. All touches are taken from the children
 * and handled here: a move past the touch slop becomes a drag that scrolls the content, and a
 * release without a drag is mapped to the child under the finger and reported as an item click.
 */
package com.data.qingdd.View;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向列表：适配器的条目排成一行，左右拖动滚动，点击条目回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private final List<View> mViews = new ArrayList<>();
    private final int mTouchSlop;
    /**
     * Padding plus the sum of the child widths, set by onLayout; clamp uses it as the right end of
     * the scroll range.
     */
    private int mContentWidth;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    /**
     * Any data change only asks for a new measure and layout; because measuring rebinds every
     * view, the children stay in step with the adapter.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            requestLayout();
            invalidate();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
        // Drops the old views so that no view built for the previous adapter is offered as
        // convertView to the new one, and returns the scroll to the start.
        mViews.clear();
        scrollTo(0, 0);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // The view kept at the same index is offered for reuse; the adapter may return it or
            // build a new one.
            View convertView = i < mViews.size() ? mViews.get(i) : null;
            View child = mAdapter.getView(i, convertView, this);
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (i < mViews.size()) {
                mViews.set(i, child);
            } else {
                mViews.add(child);
            }
        }
        // Trims views beyond the new count; for example, 5 held views and 3 items leave 3.
        while (mViews.size() > count) {
            mViews.remove(mViews.size() - 1);
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Children may be as tall as the height left after padding, or any height when the parent
        // sets no limit. Width is always unspecified, so each item takes its own width.
        int childHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(heightSize - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        int maxHeight = 0;
        for (View child : mViews) {
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Height is the tallest child plus padding, as far as the parent allows; width ignores the
        // content and follows the parent spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are detached and re-added on every layout so their order matches mViews;
        // addViewInLayout does this without requesting another layout.
        removeAllViewsInLayout();
        int x = getPaddingLeft();
        for (View child : mViews) {
            addViewInLayout(child, -1, child.getLayoutParams(), true);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        mContentWidth = x + getPaddingRight();
        // Re-clamps the current scroll, since the content may have shrunk.
        scrollTo(clamp(getScrollX()), 0);
    }

    private int clamp(int scrollX) {
        // Keeps scrollX between 0 and content width minus view width. For example, content 1000
        // and view 400 give a range of 0 to 600. When the content is narrower than the view, the
        // upper bound is negative and Math.max pins the scroll at 0.
        return Math.max(0, Math.min(scrollX, mContentWidth - getWidth()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every event means children get no touches of their own, so clicks are found by
        // position on release.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Stops a parent, such as a vertical scroller, from taking over the gesture
                    // once a horizontal drag starts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A finger moving left raises scrollX; for example, a last x of 200 and a
                    // current x of 170 add 30.
                    scrollTo(clamp(getScrollX() + (int) (mLastX - event.getX())), 0);
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    // Converts the touch to content coordinates, since children are laid out
                    // without the scroll offset.
                    float x = event.getX() + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (x >= child.getLeft() && x < child.getRight()) {
                            // The child index equals the adapter position because children are
                            // added in mViews order.
                            performItemClick(child, i, mAdapter.getItemId(i));
                            break;
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
