/*
 * Tests the order list pages opened from the me tab and the screens an order leads to: detail,
 * logistics and review. openOrders logs in, starts the main screen and follows one of the tab's
 * order links. tab switches the pager and returns that page's list. ids renders a tab as
 * space-separated id-and-status pairs, so one string comparison checks membership, order and state
 * together. Tests change an order through a row or detail button, often with a confirm dialog,
 * then re-read the tabs to see the order move between states.
 */
package com.data.qingdd.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.data.qingdd.Activity.ComDetailActivity;
import com.data.qingdd.Activity.ComListActivity;
import com.data.qingdd.Activity.CommentListActivity;
import com.data.qingdd.Activity.LogisticsActivity;
import com.data.qingdd.Activity.MyOrderActivity;
import com.data.qingdd.Activity.OrderDetailActivity;
import com.data.qingdd.Adapter.OrdersListAdapter;
import com.data.qingdd.Fragmnet.MineFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.Model.OrderListBean;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.search.Screen;
import com.data.qingdd.View.StarBarView;
import com.data.qingdd.utils.Constants;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrdersTest extends ShopTestBase {

    /** Me, then the order link with that id (llOrder: all orders; llPay1..4: a state's tab). */
    private MyOrderActivity openOrders(int link) {
        login();
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        click(tab(main, R.id.llmine, MineFragment.class).findViewById(link));
        return follow(main, MyOrderActivity.class);
    }

    private static RecyclerView tab(MyOrderActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.vp_first);
        // The page is made current and settled first so its fragment has a view. The adapter's
        // getItem for that index supplies the fragment whose view holds rv_List.
        pager.setCurrentItem(index);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_List);
    }

    /**
     * Each entry is the id followed directly by the status, with entries joined by spaces; an
     * empty tab trims to the empty string.
     */
    private static String ids(MyOrderActivity orders, int index) {
        StringBuilder ids = new StringBuilder();
        for (OrderListBean.DataBean row : ((OrdersListAdapter) tab(orders, index).getAdapter()).getData()) {
            ids.append(row.getOrder_id()).append(row.getOrder_status()).append(' ');
        }
        return ids.toString().trim();
    }

    /** A finger put down on the view's middle, moved dx to the left in steps, and lifted. */
    private static void touch(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - dx * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - dx, y, 0));
        settle();
    }

    /**
     * bt_right is the confirming button of the latest dialog, needed after the list's cancel and
     * confirm and after the detail's delete.
     */
    private static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right));
    }

    @Test
    public void eachTabListsItsStateAndCancelAndConfirmMoveOrders() {
        MyOrderActivity orders = openOrders(R.id.llOrder);
        // The all tab lists the six seed orders in this order. Tabs 1 to 3 each hold one state,
        // and tab 4 holds both 待评价 and 已完成.
        assertEquals("1001待付款 1002待发货 1006已取消 1003待收货 1004待评价 1005已完成", ids(orders, 0));
        assertEquals("1001待付款", ids(orders, 1));
        assertEquals("1002待发货", ids(orders, 2));
        assertEquals("1003待收货", ids(orders, 3));
        assertEquals("1004待评价 1005已完成", ids(orders, 4));
        RecyclerView all = tab(orders, 0);
        all.scrollToPosition(4);
        settle();
        RecyclerView.ViewHolder row = all.findViewHolderForAdapterPosition(4); // 1004 shows 去评价
        all.getAdapter().bindViewHolder(row, 0); // the row recycled for the unpaid 1001
        // Rebinding a row that showed the review button to an unpaid order must hide that button
        // again.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.BtnComment).getVisibility());

        View unpaid = tab(orders, 1).getChildAt(0);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.BtnBuy).getVisibility());
        // Cancel asks for confirmation; once confirmed, the unpaid tab is empty.
        click(unpaid.findViewById(R.id.BtnCancel));
        confirmDialog();
        assertEquals("取消订单成功", toast());
        assertEquals("", ids(orders, 1));

        View shipped = tab(orders, 3).getChildAt(0);
        assertEquals(View.GONE, shipped.findViewById(R.id.BtnBuy).getVisibility());
        // Confirming receipt moves 1003 to 待评价. It leaves tab 3, joins tab 4 ahead of 1004, and
        // changes status in the all tab, where the earlier cancel also shows 1001 as cancelled.
        click(shipped.findViewById(R.id.BtnConfirm));
        confirmDialog();
        assertEquals("确认收货成功", toast());
        assertEquals("", ids(orders, 3));
        assertEquals("1003待评价 1004待评价 1005已完成", ids(orders, 4));
        assertEquals("1001已取消 1002待发货 1006已取消 1003待评价 1004待评价 1005已完成", ids(orders, 0));
    }

    @Test
    public void theDetailOfAShippedOrderShowsItsRecordsAndLatestLogistics() {
        MyOrderActivity orders = openOrders(R.id.llPay3);
        // rvImg is the thumbnail strip of the first row in the shipped tab.
        View strip = tab(orders, 3).getChildAt(0).findViewById(R.id.rvImg);
        touch(strip, 200); // dragging the thumbnails sideways opens nothing
        // A 200-pixel drag across the strip must start no activity.
        assertNull(shadowOf(orders).getNextStartedActivity());
        touch(strip, 0); // a tap on them opens the order
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("张小多", text(screen, R.id.tvUserName));
        assertEquals("广东省深圳市南山区科技园路1号", text(screen, R.id.tvAddress));
        // The detail's fields come from order 1003 and the latest of its logistics records.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvOrderList)).getAdapter().getItemCount());
        assertEquals("¥ 349.00", text(screen, R.id.tvTotal));
        assertEquals("订单编号：202612081003", text(screen, R.id.tvOrderID));
        assertEquals("付款时间：2026-12-08 14:02:00", text(screen, R.id.tvPayTime));
        assertEquals("成交时间：2026-12-08 14:02:00", text(screen, R.id.tvFinishTime));
        assertEquals("等待买家收货", text(screen, R.id.tvStatus));
        assertEquals("【北京市】快件已到达 北京转运中心", text(screen, R.id.tvPeiStatus));
        assertEquals("2026-12-10 18:05:00", text(screen, R.id.tvPeiTime));
        // A shipped order offers confirm receipt but not buy.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.BtnConfirm).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.BtnBuy).getVisibility());
    }

    @Test
    public void cancellingAndDeletingFromTheDetailMoveTheUnpaidOrder() {
        MyOrderActivity orders = openOrders(R.id.llPay1);
        click(tab(orders, 1).getChildAt(0));
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        assertEquals("等待买家支付", text(detail.getWindow().getDecorView(), R.id.tvStatus));
        click(detail.findViewById(R.id.BtnCancel));
        // Cancelling from the detail needs no dialog. It updates the status in place, shows the
        // delete button and empties the list's unpaid tab.
        assertEquals("订单已取消", text(detail.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.BtnDelete).getVisibility());
        assertEquals("", ids(orders, 1));

        // Delete needs confirmation, then it finishes the detail and removes 1001 from the all
        // tab.
        click(detail.findViewById(R.id.BtnDelete));
        confirmDialog();
        assertTrue(detail.isFinishing());
        assertEquals("1002待发货 1006已取消 1003待收货 1004待评价 1005已完成", ids(orders, 0));
    }

    @Test
    public void logisticsShowEachShipmentWithACopyableTrackingNumber() {
        MyOrderActivity orders = openOrders(R.id.llPay3);
        click(tab(orders, 3).getChildAt(0).findViewById(R.id.BtnLogistics));
        LogisticsActivity logistics = follow(orders, LogisticsActivity.class);
        assertEquals("订单编号：202612081003", text(logistics.getWindow().getDecorView(), R.id.tvSn));
        RecyclerView shipments = logistics.findViewById(R.id.rv_List);
        // One shipment, so one child row.
        assertEquals(1, shipments.getChildCount());
        View shipment = shipments.getChildAt(0);
        assertEquals("顺丰速运  SF1300200812345", text(shipment, R.id.tvBian));
        assertTrue(shipment.findViewById(R.id.node).getHeight() > 0); // the timeline of its records
        // Copying puts the tracking number alone, without the carrier name, on the clipboard.
        click(shipment.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1300200812345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void aReviewOfAReceivedOrderShowsAmongTheGoodsReviews() {
        MyOrderActivity orders = openOrders(R.id.llPay4);
        click(tab(orders, 4).getChildAt(0).findViewById(R.id.BtnComment)); // 1004: mask and nuts
        ComListActivity goods = follow(orders, ComListActivity.class);
        RecyclerView rows = goods.findViewById(R.id.rvCom);
        // Order 1004 has two goods, each a row that can be reviewed.
        assertEquals(2, rows.getAdapter().getItemCount());
        click(rows.getChildAt(0));
        ComDetailActivity review = follow(goods, ComDetailActivity.class);

        View post = review.findViewById(R.id.tvRight);
        // Posting with no text is refused with a toast.
        click(post);
        assertEquals("请输入评论", toast());
        StarBarView stars = review.findViewById(R.id.sbv_starbar);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP at 70% of the bar's width sets the rating, which the backend later
        // stores as rank 4.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));
        ((EditText) review.findViewById(R.id.etContent)).setText("敷完很水润 会回购");
        click(post);
        assertEquals("评论成功", toast());
        assertTrue(review.isFinishing());

        // The reviewed goods is id 114; its review list must show the new text first.
        android.content.Intent list = new android.content.Intent().putExtra("GoodsID", "114");
        CommentListActivity reviews = start(CommentListActivity.class, list);
        RecyclerView shown = reviews.findViewById(R.id.rv_List);
        assertEquals("敷完很水润 会回购", text(shown.getChildAt(0), R.id.tvContent));
        JsonObject latest = post("getgoodscomment", "goods_id", "114").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("4", latest.get("comment_rank").getAsString());
        // After the review, the order's first goods line has comment status 1.
        assertEquals("1", post("getorder", "order_id", "1004").getAsJsonArray("goods_list").get(0)
                .getAsJsonObject().get("comment_status_code").getAsString());
    }

    @Test
    public void aPullWithoutNetworkEnds() {
        MyOrderActivity orders = openOrders(R.id.llOrder);
        // The first refresh layout found under the pager is the one that gets pulled.
        SwipeRefreshLayout refresh = orders.findViewById(R.id.vp_first).findViewById(R.id.refresh);
        Network.offline();
        Screen.pull(refresh);
        settle();
        // Even with every request failing, the pull must end.
        assertFalse(refresh.isRefreshing());
    }
}
