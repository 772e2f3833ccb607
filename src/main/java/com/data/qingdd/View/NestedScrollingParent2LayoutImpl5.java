/*
 * Coordinates vertical nested scrolling between a parent RecyclerView, found among this layout's
 * direct children, and a child RecyclerView set by the caller, handing scroll distance across the
 * parent's last item. The parent list is looked up once after inflation, while the child list, the
 * last-item view and a Context come in through the setters. Until the last item is set, pre-scroll
 * handling does nothing. For each pre-scroll from the parent list, the last item's top offset
 * decides whether the parent, the child or both take dy.
 */
package com.data.qingdd.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.hfy.nested_scrolling_layout2.NestedScrollingParent2Layout;

public class NestedScrollingParent2LayoutImpl5 extends NestedScrollingParent2Layout {
    private final String TAG = this.getClass().getSimpleName();

    private RecyclerView mParentRecyclerView;
    private RecyclerView mChildRecyclerView;
    private View mLastItemView;
    private Context context;


    public NestedScrollingParent2LayoutImpl5(Context context) {
        super(context);
    }

    public NestedScrollingParent2LayoutImpl5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollingParent2LayoutImpl5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        //返回true表示当前布局可以处理子View的滚动事件.这里只要是垂直方向上的滚动就接收
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // With no last item there is no boundary to measure against, so nothing is consumed and
        // the parent list scrolls on its own.
        if (mLastItemView == null) return;
        //父RecyclerView最后一个item的顶部位置
        int delta = mLastItemView.getTop();
        // Only scrolls started by the parent list are intercepted; scrolls from any other target
        // pass through unconsumed.
        if (target == mParentRecyclerView) handleParentRecyclerViewScroll(delta, dy, consumed);
    }

    /**
     * delta is the last item's top within the parent list. Whatever is written to consumed[1] is
     * taken out of dy, so the parent list does not scroll by that amount again.
     */
    private void handleParentRecyclerViewScroll(int delta, int dy, int[] consumed) {
        if (delta != 0) {
            //只有向上滑动且dy足以让最后一个item到达顶部时才处理
            if (dy <= 0 || delta > dy) return;
            //消耗全部dy,父RecyclerView滚动delta,剩余部分交给子RecyclerView
            consumed[1] = dy;
            mParentRecyclerView.scrollBy(0, delta);
            mChildRecyclerView.scrollBy(0, dy - delta);

        } else {
            // delta 0 means the last item sits at the top, so positive dy moves only the child
            // list.
            if (dy > 0) {
                //将滚动事件传递给子RecyclerView,让子View开始滑动
                mChildRecyclerView.scrollBy(0, dy);
                //再将消耗的dy告知父View,自己的垂直滑动事件被消耗完了
                consumed[1] = dy;

            } else {
                //父RecyclerView往下滑动.
                // 首先子RecyclerView的滚动偏移>Math.abs(dy),说明子View自己还能够消化掉,先让子View消化
                int offset = mChildRecyclerView.computeVerticalScrollOffset();
                // Example: offset 100, dy -40 lets the child scroll back 40 and consume it all.
                // Offset 30, dy -40 takes the else branch instead.
                if (offset > Math.abs(dy)) {
                    mChildRecyclerView.scrollBy(0, dy);
                    consumed[1] = dy;
                    LogUtils.e("xxxx");
                } else {
                    //子View自己不能够消化掉
                    mChildRecyclerView.scrollBy(0, -offset);
                    if (context != null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        MoveToPosition(linearLayoutManager,mChildRecyclerView,0);
                    }
                    // Only -offset is reported, so the rest, dy + offset (-10 in the example
                    // above), is left for the parent list to scroll down.
                    consumed[1] = -offset;
                    LogUtils.e("xxxxyyyy");
                }
            }
        }
    }

    /**
     * Brings position n into view. If n is on screen, the list scrolls by that row's top so it
     * lines up at the top; if not, it jumps there. Example: first visible 5, n 7 reads
     * getChildAt(2).
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);

        }
    }

    private void handleChildRecyclerViewScroll(int delta, int dy, int[] consumed) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mParentRecyclerView = getRecyclerView(this);
        Log.i(TAG, "onFinishInflate: mParentRecyclerView=" + mParentRecyclerView);
    }

    private RecyclerView getRecyclerView(ViewGroup viewGroup) {
        RecyclerView recyclerView = null;
        //遍历所有子View找到RecyclerView
        for (int i = 0, len = viewGroup.getChildCount(); i < len; i++) {
            View childView = getChildAt(i);
            // Matching only while no parent list is stored stops at the first RecyclerView. Once
            // one is stored, the search returns null.
            if (childView instanceof RecyclerView && mParentRecyclerView == null) {
                recyclerView = (RecyclerView) childView;
                break;
            }
        }
        return recyclerView;
    }


    /**
     * Must be set before the parent list scrolls far enough to pass the early returns, because
     * every branch after them scrolls this list.
     */
    public void setChildRecyclerView(RecyclerView childRecyclerView) {
        mChildRecyclerView = childRecyclerView;
    }

    public void setLastItem(View lastItemView) {
        mLastItemView = lastItemView;
    }

    /**
     * Without a context, the step that scrolls the child list to position 0 is skipped.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
