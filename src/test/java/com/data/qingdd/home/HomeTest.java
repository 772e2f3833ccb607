/*
 * Drives the shop's home screen under Robolectric and checks three things: that every zone row of
 * two channels binds, that each zone's links start the expected screens with the expected extras,
 * and that the goods feed pages in more items on scroll. The helpers find a channel's list through
 * its fragment's name argument, scroll to a row and bind it before reading it, and click a view
 * and then assert which activity was started next. The long first test runs its steps in sequence
 * on one MainActivity, so later checks rely on earlier ones. Partway through it takes the network
 * away, then restores it by re-initialising the OkHttp client. The other two tests check a special
 * page's zones, the refusal of an empty page code, and a colon link turned into a dial intent.
 */
package com.data.qingdd.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.GoodsListActivity;
import com.data.qingdd.Activity.MyCouponActivity;
import com.data.qingdd.Activity.SearchActivity;
import com.data.qingdd.Activity.SpikeActivity;
import com.data.qingdd.Activity.TypeActivity;
import com.data.qingdd.Activity.VaryActivity;
import com.data.qingdd.Activity.WebActivity;
import com.data.qingdd.Fragmnet.TabFirstFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.okhttp.RequestUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends ShopTestBase {

    /**
     * Picks, among the main activity's fragments, the TabFirstFragment whose arguments carry the
     * given "name", and returns its rv_List. If no fragment matches, findFirst().get() throws
     * NoSuchElementException.
     */
    private static RecyclerView channel(MainActivity main, String name) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabFirstFragment && name.equals(f.getArguments().getString("name")))
                .findFirst().get().getView().findViewById(R.id.rv_List);
    }

    /** The zone types of a page, each row scrolled to and bound (a row without a layout would fail here). */
    private static List<Integer> types(RecyclerView zones) {
        List<Integer> types = new ArrayList<>();
        // The item count is read again on each pass rather than once, so the loop follows the
        // adapter's count as it stands after each bind.
        for (int i = 0; i < zones.getAdapter().getItemCount(); i++) {
            row(zones, i);
            types.add(zones.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /**
     * Scrolling first gives the position a bound holder, and settle lets pending work finish. If
     * the row is still not laid out, findViewHolderForAdapterPosition returns null and the test
     * fails here with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The next intent recorded by Robolectric's shadow of the activity is taken and consumed, so
     * each click is checked once. Comparing component class names checks the target screen, and
     * the intent is returned so callers can read its extras. If nothing was started, next is null
     * and the test fails.
     */
    private static Intent opens(Activity from, View view, Class<?> screen) {
        click(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Counts the items held by the list's BaseQuickAdapter, that is, the loaded data and not the
     * rows on screen. The cast fails for any other adapter type.
     */
    private static int goods(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void homeAndSecondChannelShowEveryZoneTheirLinksOpenTheirScreensAndTheFeedPages() {
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        // A non-null drawable shows the top image was set by the time start and its settling
        // returned.
        assertTrue(((ImageView) main.findViewById(R.id.ivTop)).getDrawable() != null);
        opens(main, main.findViewById(R.id.llSearch), SearchActivity.class);
        opens(main, main.findViewById(R.id.ivAd), MyCouponActivity.class);
        // Both the ad's link and its close button are exercised: the link is clicked first, then
        // closing must leave the ad view GONE.
        click(main.findViewById(R.id.ivClose));
        assertEquals(View.GONE, main.findViewById(R.id.ivAd).getVisibility());

        // The home channel's rows must match this list exactly, in count and in order of view
        // types.
        RecyclerView home = channel(main, "推荐");
        // BANNER ICON NOTICE SPIKE TITLE ONEPIC TWOPIC THREEPIC MENUFOUR GOODSTHREE TWOPICONE TWOPICTWO HONLIST LIST
        assertEquals(Arrays.asList(1, 2, 4, 18, 8, 3, 13, 14, 7, 9, 6, 10, 19, 11), types(home));
        // Row 1 holds the ICON zone, per the type list. Icons 1, 2, 3 and 5 are checked, each by
        // the screen it starts.
        View icons = row(home, 1);
        assertEquals("分类", ((TextView) icons.findViewById(R.id.tv_icon1)).getText().toString());
        opens(main, icons.findViewById(R.id.ll_icon1), TypeActivity.class);
        opens(main, icons.findViewById(R.id.ll_icon2), SpikeActivity.class);
        opens(main, icons.findViewById(R.id.ll_icon3), MyCouponActivity.class);
        assertEquals("http://api.service.example/kefu.html",
                opens(main, icons.findViewById(R.id.ll_icon5), WebActivity.class).getStringExtra("url"));
        // Row 4 is the TITLE zone. The intent its link starts is reused to open the goods list
        // itself, so the extras the link carries are exactly what that screen loads.
        Intent brands = opens(main, row(home, 4).findViewById(R.id.ll_title), GoodsListActivity.class);
        assertEquals("act618", brands.getStringExtra("gid"));
        assertEquals(6, goods(start(GoodsListActivity.class, brands).findViewById(R.id.rv_List))); // its title doesn't narrow the gid
        // Rows 5, 6 and 8 are the ONEPIC, TWOPIC and MENUFOUR zones. Each link's extra carries the
        // page code, goods id or category id that the next screen loads.
        assertEquals("ACT618", opens(main, row(home, 5).findViewById(R.id.iv_onePic), VaryActivity.class).getStringExtra("mpagecode"));
        assertEquals("113", opens(main, row(home, 6).findViewById(R.id.iv_pic1), GoodsDetailActivity.class).getStringExtra("GoodsID"));
        assertEquals("1", opens(main, row(home, 8).findViewById(R.id.ll_icon1), GoodsListActivity.class).getStringExtra("catId"));
        // 食品 up to ¥150, cheapest first: the link's money2 and sort reach the list
        RecyclerView food = start(GoodsListActivity.class, opens(main, row(home, 8).findViewById(R.id.ll_icon4), GoodsListActivity.class)).findViewById(R.id.rv_List);
        // The first item's id and a count of only two together show that the link's sort and its
        // upper price bound both reached the list.
        assertEquals("123", ((GoodsList.DataBean) ((BaseQuickAdapter<?, ?>) food.getAdapter()).getData().get(0)).getId());
        assertEquals(2, goods(food));

        // Row 13 is the LIST zone, whose nested rv_homeitem holds the paged feed. Its first page
        // has 20 goods.
        RecyclerView feed = row(home, 13).findViewById(R.id.rv_homeitem);
        assertEquals(20, goods(feed));
        // With every request failing, scrolling to the last item asks for the next page and that
        // request errors. The count staying at 20 shows a failed page adds nothing.
        Network.offline();
        feed.scrollToPosition(19); // the next page fails
        settle();
        assertEquals(20, goods(feed));
        RequestUtil.initOkHttp(main); // the network is back: scrolling up and down to the end asks for that page again
        feed.scrollToPosition(0);
        settle();
        feed.scrollToPosition(10);
        settle();
        feed.scrollToPosition(19);
        settle();
        // 24 is the 20 already held plus the 4 goods of the retried page.
        assertEquals(24, goods(feed));
        // A tap on the feed's first row opens the detail screen with that goods id.
        assertEquals("101", opens(main, row(feed, 0), GoodsDetailActivity.class).getStringExtra("GoodsID"));

        // The second channel is found by its own name and holds a different set of zone types.
        RecyclerView clothes = channel(main, "服饰");
        // SEARCH BANNER2 ONEPICTWO FOURPIC FIVEPIC GRAB LIST
        assertEquals(Arrays.asList(0, 17, 12, 15, 16, 5, 11), types(clothes));
        ImageView single = row(clothes, 2).findViewById(R.id.iv_onePic);
        // The picture is set asynchronously, so the test waits for a drawable before checking that
        // the row got a non-zero height.
        waitUntil("the ONEPICTWO picture", () -> single.getDrawable() != null);
        assertTrue(row(clothes, 2).getHeight() > 0);
        assertEquals("连衣裙", opens(main, single, GoodsListActivity.class).getStringExtra("word"));
        RecyclerView womenswear = row(clothes, 6).findViewById(R.id.rv_homeitem);
        // Every goods id in this channel's feed must be one of the six listed, and there must be
        // exactly six, so the feed holds that set and nothing else.
        for (Object g : ((BaseQuickAdapter<?, ?>) womenswear.getAdapter()).getData()) {
            assertTrue(Arrays.asList("101", "102", "103", "104", "105", "106").contains(((GoodsList.DataBean) g).getId()));
        }
        assertEquals(6, goods(womenswear));
    }

    @Test
    public void aSpecialPageShowsTheZonesOfItsPagecodeAndAnEmptyPagecodeIsRefused() {
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        click(row(channel(main, "推荐"), 5).findViewById(R.id.iv_onePic));
        // This is the same ONEPIC link whose page-code extra the first test checks; follow takes
        // the VaryActivity it started.
        VaryActivity page = follow(main, VaryActivity.class);
        assertEquals("年终狂欢", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView zones = page.findViewById(R.id.rv_List);
        // BANNER2 TITLE TWOPIC LIST
        assertEquals(Arrays.asList(17, 8, 13, 11), types(zones));
        // Row 3 is the page's LIST zone, whose nested feed holds six goods.
        assertEquals(6, goods(row(zones, 3).findViewById(R.id.rv_homeitem)));

        // Started with no intent extras, so there is no page code: the screen shows a toast and
        // never sets an adapter on its list.
        VaryActivity empty = start(VaryActivity.class);
        assertEquals("请配置区域编码", toast());
        assertEquals(null, ((RecyclerView) empty.findViewById(R.id.rv_List)).getAdapter());
    }

    @Test
    public void aColonLinkGoesToItsOwnHandler() {
        // A plain Activity is enough here, since only the intent that Open2 starts is inspected.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The text after the colon and the space becomes the number, and the started intent
        // carries it as a tel: URI with ACTION_DIAL.
        Tools.Open2("meiqu.calltel: 4008001234", from);
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
