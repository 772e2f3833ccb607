/*
 * Tests the me tab of the main screen and the pages it opens: the user's figures when logged in, a
 * pull-to-refresh while logged out, the message list, the picture rows that open zones by code,
 * and the settings pages with logout. The main activity is built through an ActivityController
 * kept in a field. That lets a test pause and resume it around another screen, and lets the @After
 * method tear it down between tests. The rows helper reads the rv_List data of any page that uses
 * a BaseQuickAdapter.
 */
package com.data.qingdd.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.MsgActivity;
import com.data.qingdd.Activity.MycollectActivity;
import com.data.qingdd.Activity.PicActivity;
import com.data.qingdd.Activity.SetActivity;
import com.data.qingdd.Activity.WebActivity;
import com.data.qingdd.Activity.XinxiQingdanActivity;
import com.data.qingdd.Fragmnet.MineFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.search.Screen;
import com.data.qingdd.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineTest extends ShopTestBase {
    /**
     * Set by meTab and torn down after each test; it stays null when a test never opens the tab.
     */
    private ActivityController<MainActivity> mainController;

    /** Starts the app's main screen and opens the me tab; the test pauses and resumes it itself. */
    private View meTab() {
        // setup() runs create, start and resume, and settle lets the tab's first requests finish
        // before the tab is opened.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return tab(mainController.get(), R.id.llmine, MineFragment.class);
    }

    @After
    public void destroyMain() {
        // The null check covers tests that fail before meTab runs. Pausing, stopping and
        // destroying ends the activity's lifecycle before the next test.
        if (mainController != null) mainController.pause().stop().destroy();
    }

    /**
     * The caller fixes T. The cast is unchecked, so a wrong T only fails once an element is used
     * as that type.
     */
    private static <T> java.util.List<T> rows(View root) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) root.findViewById(R.id.rv_List)).getAdapter()).getData();
    }

    @Test
    public void theTabShowsTheUsersFiguresAndThePersonalCentrePage() {
        login();
        View mine = meTab();
        // These figures come from the logged-in user's info and order counts, read after the tab
        // has settled.
        assertEquals("多多会员", text(mine, R.id.tvName));
        assertEquals("20.00", text(mine, R.id.tvCoin));
        assertEquals("2", text(mine, R.id.tvCouPon)); // the unused coupons
        assertEquals("3", text(mine, R.id.tvCollect));
        assertEquals("4", text(mine, R.id.tvFoot));
        // Each of the four order-state badges must be visible; after logout the last test checks
        // that tvPay1 is hidden again.
        for (int badge : new int[]{R.id.tvPay1, R.id.tvPay2, R.id.tvPay3, R.id.tvPay4}) {
            assertEquals("1", text(mine, badge)); // one order in each state
            assertEquals(View.VISIBLE, mine.findViewById(badge).getVisibility());
        }
        // The two entry grids hold four and three items.
        assertEquals(4, ((RecyclerView) mine.findViewById(R.id.rvMine)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) mine.findViewById(R.id.rvMine2)).getAdapter().getItemCount());
        click(mine.findViewById(R.id.llSercer));
        assertEquals("http://api.service.example/kefu.html", follow(mainController.get(), WebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void aPullWhileLoggedOutEnds() {
        SwipeRefreshLayout refresh = meTab().findViewById(R.id.refresh);
        // Screen.pull starts a refresh. With no login, the indicator must stop by itself rather
        // than stay spinning.
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void messagesShowTheMessagePagesBlocks() {
        login();
        click(meTab().findViewById(R.id.llMsg));
        MsgActivity msg = follow(mainController.get(), MsgActivity.class);
        // The message page lists three blocks; the first row's title, time and content are checked
        // against the first block.
        assertEquals(3, rows(msg.getWindow().getDecorView()).size());
        View first = ((RecyclerView) msg.findViewById(R.id.rv_List)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("订单发货通知", text(first, R.id.tvTitle));
        assertEquals("2026-12-09", text(first, R.id.tvTime));
        assertEquals("您的订单202612081003已发货，请注意查收", text(first, R.id.tvContent));
    }

    @Test
    public void eachPictureRowOpensTheZoneOfItsCode() {
        View mine = meTab(); // these rows need no login
        // The three arrays are parallel: row i must open the zone with codes[i] and show
        // titles[i].
        int[] rows = {R.id.llApp, R.id.llQues, R.id.llFeed, R.id.llSer, R.id.llJoin};
        String[] codes = {"PINGJIA", "CHANGJIAN", "FANKUI", "baozhang", "JIAMENG"};
        String[] titles = {"评价有礼", "常见问题", "意见反馈", "服务保障", "招商加盟"};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            PicActivity pic = follow(mainController.get(), PicActivity.class);
            assertEquals(codes[i], pic.getIntent().getStringExtra("mCode"));
            assertEquals(titles[i], text(pic.getWindow().getDecorView(), R.id.tvTitle));
            java.util.List<TabHomeBean.DataBean.ZonesBean.BlocksBean> blocks = rows(pic.getWindow().getDecorView());
            assertEquals(2, blocks.size());
            // The first block's picture address is built from the lower-cased code, so the loaded
            // blocks belong to that zone.
            assertEquals("http://api.example/img/" + codes[i].toLowerCase() + "_1.png", blocks.get(0).getBlock_pic());
        }
    }

    @Test
    public void settingsOpenTheirPagesAndLoggingOutReturnsTheTabToLogin() {
        login();
        View mine = meTab();
        click(mine.findViewById(R.id.ivSet));
        SetActivity set = follow(mainController.get(), SetActivity.class);
        click(set.findViewById(R.id.llXieyi));
        assertEquals("使用协议", follow(set, WebActivity.class).getIntent().getStringExtra("title"));
        click(set.findViewById(R.id.llXinxi));
        XinxiQingdanActivity info = follow(set, XinxiQingdanActivity.class);
        click(info.findViewById(R.id.llInfoCollect));
        follow(info, MycollectActivity.class);

        // The main activity is paused while logout runs on the settings screen, then resumed. The
        // tab must therefore refresh itself on resume to show the logged-out name, coins and
        // badges.
        mainController.pause();
        click(set.findViewById(R.id.btn_out));
        assertTrue(set.isFinishing());
        mainController.resume();
        settle();
        assertEquals("登录/注册", text(mine, R.id.tvName));
        assertEquals("0", text(mine, R.id.tvCoin));
        assertEquals(View.GONE, mine.findViewById(R.id.tvPay1).getVisibility());
        // Error 100 from getinfo shows the server no longer treats the session as logged in.
        assertEquals(100, post("getinfo").get("error").getAsInt()); // the session cookie is gone
        // While logged out, the coupon entry leads to the login screen.
        click(mine.findViewById(R.id.llCoupon));
        follow(mainController.get(), LoginActivity.class);
    }
}
