/*
 * Robolectric tests of the goods list in the form SearchActivity opens it: by word, with an
 * optional page-size override. They cover the sort tabs, paging that stops at a page shorter than
 * the page size, and pull-to-refresh. They also cover recovery from a network failure, sold-out
 * rows, and the cart icon's login gate. Results are read from the adapter's data with ids, and
 * from the rendered rows with Screen.texts.
 */
package com.data.qingdd.search;

import static com.data.qingdd.search.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.GoodsListActivity;
import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.ShopCartActivity;
import com.data.qingdd.Adapter.GoodsListAdapter;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.okhttp.RequestUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class GoodsListTest extends ShopTestBase {

    /** The list as SearchActivity opens it for a word. */
    private GoodsListActivity search(String word, Integer pageSize) {
        // Builds the same extras the search screen sends: the word, type 1, and "size" only when
        // given. A null pageSize leaves the activity's own default.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("type", 1);
        if (pageSize != null) intent.putExtra("size", pageSize);
        return start(GoodsListActivity.class, intent);
    }

    /**
     * Joins the adapter's goods ids with single spaces. An empty list gives "".
     */
    private static String ids(GoodsListActivity list) {
        StringBuilder b = new StringBuilder();
        for (GoodsList.DataBean goods : ((GoodsListAdapter) ((RecyclerView) list.findViewById(R.id.rv_List)).getAdapter()).getData()) {
            b.append(goods.getId()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void theSortTabsOrderTheMatchesAndTheNextPageLoadsUntilAShortOne() {
        GoodsListActivity list = search("裙", 3);
        RecyclerView rows = list.findViewById(R.id.rv_List);
        // the third row shows at once, which asks for the next page: one short row ends the list
        assertEquals("101 102 105 106", ids(list));
        // The footer row shows the end-of-list text once paging has stopped.
        assertTrue(texts(rows).endsWith("— 没有更多了 —|"));

        click(list.findViewById(R.id.llType3));
        assertEquals("102 101 105 106", ids(list));
        // A second click on the same tab flips the direction: 102 101 105 106 becomes exactly its
        // reverse, 106 105 101 102.
        click(list.findViewById(R.id.llType3));
        assertEquals("106 105 101 102", ids(list));
        // 106 has no tags: the row it took over from a tagged goods shows no chips
        assertEquals("", texts(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mflowlayout)));
        click(list.findViewById(R.id.llType2));
        assertEquals("101 105 102 106", ids(list));
        click(list.findViewById(R.id.llType2));
        assertEquals("106 102 105 101", ids(list));
        click(list.findViewById(R.id.llType4));
        assertEquals("106 105 102 101", ids(list));
        // llType1 returns to the order the list first loaded in.
        click(list.findViewById(R.id.llType1));
        assertEquals("101 102 105 106", ids(list));

        SwipeRefreshLayout refresh = list.findViewById(R.id.refresh);
        // Screen.pull drags the layout and calls its refresh listener directly. settle then lets
        // the reload finish before the spinner is checked.
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
        assertEquals("101 102 105 106", ids(list));
    }

    @Test
    public void aFailedRefreshOrNextPageEndsItsSpinnerAndTheNextPageLoadsOnceTheNetworkIsBack() {
        GoodsListActivity list = search("包邮", 10);
        RecyclerView rows = list.findViewById(R.id.rv_List);
        // Size 10 and a full first page of 10, so more pages are expected.
        assertEquals(10, ids(list).split(" ").length);
        SwipeRefreshLayout refresh = list.findViewById(R.id.refresh);
        // Taken offline before the pull, so both the refresh and the page request at row 9 fail.
        // Each must still stop its spinner.
        Network.offline();
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
        rows.scrollToPosition(9);
        settle();
        RequestUtil.initOkHttp(list); // the network is back
        rows.scrollBy(0, -10000); // up and back to the end, where the next page is asked for again
        settle();
        rows.scrollBy(0, 10000);
        settle();
        // Worked count: 17 = 10 + 7. The second page holds 7 rows, fewer than 10, so paging ends
        // there.
        assertEquals(17, ids(list).split(" ").length);
    }

    @Test
    public void aSoldOutRowShowsItsDialogAnOtherOpensItsGoodsAndTheCartIconNeedsLogin() {
        // No size extra, so the activity's default page size applies.
        GoodsListActivity list = search("裤", null);
        RecyclerView rows = list.findViewById(R.id.rv_List);
        assertEquals("111 112", ids(list));
        assertFalse(rows.getChildAt(0).findViewById(R.id.ivSell).isShown());
        assertTrue(rows.getChildAt(1).findViewById(R.id.ivSell).isShown());

        click(rows.getChildAt(1));
        Dialog soldOut = ShadowDialog.getLatestDialog();
        assertTrue(soldOut.isShowing());
        assertTrue(texts(soldOut.getWindow().getDecorView()).startsWith("商品已售罄|看看其他商品吧|"));
        // Clicking the sold-out row only shows the dialog. No activity is started.
        assertNull(shadowOf(list).getNextStartedActivity());

        click(rows.getChildAt(0));
        assertEquals("111", follow(list, GoodsDetailActivity.class).getIntent().getStringExtra("GoodsID"));

        // Before login, the cart icon leads to LoginActivity. After login() the same icon opens
        // ShopCartActivity.
        click(list.findViewById(R.id.tv_cancel));
        follow(list, LoginActivity.class);
        login();
        click(list.findViewById(R.id.tv_cancel));
        follow(list, ShopCartActivity.class);
    }

    @Test
    public void aWordWithoutMatchesShowsAnEmptyList() {
        GoodsListActivity list = search("不存在的商品", null);
        assertEquals("", ids(list));
        // With no matches, only the footer row is shown.
        assertEquals("— 没有更多了 —|", texts(list.findViewById(R.id.rv_List)));
    }
}
