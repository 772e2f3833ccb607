/*
 * Covers the favourites and footprints lists reached from the me tab: opening a goods from a row,
 * removing favourites one by one, paging in more favourites, and clearing footprints after a
 * confirm dialog. Each change on screen is also checked against the backend by posting the
 * matching query. Row lookups go through list(), which calls idle() before reading the
 * RecyclerView.
 */
package com.data.qingdd.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.MyFootActivity;
import com.data.qingdd.Activity.MycollectActivity;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.okhttp.RequestUtil;
import com.data.qingdd.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CollectTest extends ShopTestBase {

    /** Logs in, starts the app's main screen and opens the me tab. */
    private MainActivity meTab() {
        login();
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.llmine));
        return main;
    }

    private static RecyclerView list(Activity activity) {
        idle();
        return activity.findViewById(R.id.rv_List);
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows that are not laid out, so callers ask
     * only for rows near the top.
     */
    private static View row(Activity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertOpensGoods(Activity from, String goodsId) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(goodsId, next.getStringExtra("GoodsID"));
    }

    @Test
    public void favouritesListOpenAndDropTheGoods() {
        MainActivity main = meTab();
        assertEquals("3", text(main.getWindow().getDecorView(), R.id.tvCollect));
        click(main.findViewById(R.id.llCollect));
        MycollectActivity favourites = follow(main, MycollectActivity.class);
        // The adapter counts one item more than there are goods: the 3 favourites shown on the me
        // tab give 4 items.
        assertEquals(3, list(favourites).getAdapter().getItemCount() - 1);
        String name = text(row(favourites, 0), R.id.tvGoodsName);
        click(row(favourites, 0));
        assertOpensGoods(favourites, "101");

        // Each ivClose unfavourites the first row and the next goods moves up. After all three,
        // only the empty hint remains and the backend reports none.
        click(row(favourites, 0).findViewById(R.id.ivClose));
        assertEquals("已取消收藏", toast());
        assertEquals(2, post("getfaviouritegoods").getAsJsonArray("data").size());
        assertFalse(name.equals(text(row(favourites, 0), R.id.tvGoodsName)));
        click(row(favourites, 0).findViewById(R.id.ivClose));
        click(row(favourites, 0).findViewById(R.id.ivClose));
        assertEquals("什么都没有~", text(row(favourites, 0), R.id.tv_null_tip));
        assertEquals(0, post("getfaviouritegoods").getAsJsonArray("data").size());
    }

    @Test
    public void favouritesLoadTheNextPageAtTheEndOfTheList() {
        login();
        // Favourites goods 101 to 124, 24 in all; the first page holds 20 of them.
        for (int id = 101; id <= 124; id++) post("setfaviouritegoods", "goods_id", "" + id);
        MycollectActivity favourites = start(MycollectActivity.class);
        assertEquals(20, list(favourites).getAdapter().getItemCount());
        // Offline, scrolling to the last row asks for the next page, and that request fails.
        Network.offline();
        list(favourites).scrollToPosition(19);
        settle();
        RequestUtil.initOkHttp(favourites); // the next page failed; once the network is back it loads
        // Scrolling away and back to the end asks again. The list then holds all 24 goods plus the
        // one extra item.
        list(favourites).scrollBy(0, -10000);
        settle();
        list(favourites).scrollBy(0, 10000);
        settle();
        idle();
        assertEquals(24, list(favourites).getAdapter().getItemCount() - 1);
    }

    @Test
    public void footprintsListOpenTheGoodsAndClearAfterAsking() {
        MainActivity main = meTab();
        assertEquals("4", text(main.getWindow().getDecorView(), R.id.tvFoot));
        click(main.findViewById(R.id.llFoot));
        MyFootActivity footprints = follow(main, MyFootActivity.class);
        // Four footprints, as counted on the me tab, plus the extra item; row 2 is goods 120.
        assertEquals(4, list(footprints).getAdapter().getItemCount() - 1);
        click(row(footprints, 2));
        assertOpensGoods(footprints, "120");

        click(footprints.findViewById(R.id.tp_bar));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The left button closes the dialog without clearing, so the backend still has all four
        // footprints.
        click(ask.findViewById(R.id.bt_left));
        assertFalse(ask.isShowing());
        assertEquals(4, post("getgoodsbrowsehistory").getAsJsonArray("data").size());

        click(footprints.findViewById(R.id.tp_bar));
        // The right button clears the footprints, emptying both the list and the backend history.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_right));
        assertEquals("清空成功", toast());
        assertEquals("什么都没有~", text(row(footprints, 0), R.id.tv_null_tip));
        assertEquals(0, post("getgoodsbrowsehistory").getAsJsonArray("data").size());
    }
}
