/*
 * Exercises the cart both as the main screen's tab and as its own activity. Ticking lines and
 * changing quantities recompute the total, checkout needs a ticked line, a long press or the edit
 * mode deletes lines, and pull-to-refresh stops even when logged out or offline. Cart contents are
 * seeded through the backend's addtocart call after login(). Lines are addressed by their place
 * among the list's child views, which follows the order the goods were added.
 */
package com.data.qingdd.cart;

import static com.data.qingdd.search.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.ShopCartActivity;
import com.data.qingdd.Activity.SubmitOrderActivity;
import com.data.qingdd.Fragmnet.ShopCartFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.search.Screen;
import com.data.qingdd.utils.Constants;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ShopCartTest extends ShopTestBase {

    private static String total(View cart) {
        return ((TextView) cart.findViewById(R.id.tvTotalPrice)).getText().toString();
    }

    /** Holds a finger on the view past the long-press time and lifts it. */
    private static void pressAndHold(View view) {
        // Both events share one down time, so the view treats them as a single gesture. Idling the
        // main looper for the long-press timeout plus 100 ms lets the pending long-press callback
        // fire before the finger lifts.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** The n-th line's view of the cart list. */
    private static View line(View cart, int n, int id) {
        // getChildAt counts laid-out child views, so n matches the list position only while the
        // list shows its first lines, as these short carts do.
        return ((RecyclerView) cart.findViewById(R.id.rvShop)).getChildAt(n).findViewById(id);
    }

    @Test
    public void tickingAndCountingChangeTheTotalAndCheckoutNeedsATickedLine() {
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.llhome4));
        View cart = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_fragment)).getAdapter()).getItem(3).getView();
        assertEquals("什么都没有~|去加购|", texts(cart.findViewById(R.id.rvShop)));
        assertEquals(8 + 1, ((RecyclerView) cart.findViewById(R.id.rvGuess)).getAdapter().getItemCount());

        login();
        post("addtocart", "goods_id", "101", "goods_number", "2", "goods_attr_id", "10102,10105");
        post("addtocart", "goods_id", "116", "goods_number", "1", "goods_attr_id", "11601,11604");
        // The tab is clicked again after the goods are added, and only then is the total read.
        click(main.findViewById(R.id.llhome4));
        // Both lines start ticked, giving 164.00 × 2 + 349.00 × 1 = 677.00, and the select-all box
        // is checked.
        assertEquals("¥ 677.00", total(cart));
        CheckBox all = cart.findViewById(R.id.llGou).findViewById(R.id.cb_store);
        assertTrue(all.isChecked());

        // Unticking the dress takes its 328.00 off the total and clears select-all. Raising the
        // earphones to 2 gives 698.00, and of the two minus presses the second is refused, so the
        // count stays 1.
        click(line(cart, 0, R.id.cb_store));
        assertEquals("¥ 349.00", total(cart));
        assertFalse(all.isChecked());
        click(line(cart, 1, R.id.ivUp));
        assertEquals("2", ((TextView) line(cart, 1, R.id.tvNum)).getText().toString());
        assertEquals("¥ 698.00", total(cart));
        click(line(cart, 1, R.id.ivDown));
        click(line(cart, 1, R.id.ivDown));
        assertEquals("1", ((TextView) line(cart, 1, R.id.tvNum)).getText().toString());
        assertEquals("¥ 349.00", total(cart));

        // Select-all ticks every line back (677.00), a second click unticks all (0.00), and
        // checkout with nothing ticked only shows a toast.
        click(all);
        assertEquals("¥ 677.00", total(cart));
        assertTrue(((CheckBox) line(cart, 0, R.id.cb_store)).isChecked());
        click(all);
        assertEquals("¥ 0.00", total(cart));
        click(cart.findViewById(R.id.BtnShop));
        assertEquals("未勾选商品", toast());

        click(line(cart, 1, R.id.cb_store));
        click(cart.findViewById(R.id.BtnShop));
        follow(main, SubmitOrderActivity.class);
    }

    @Test
    public void aLongPressAndTheEditModeRemoveLinesUntilTheCartIsEmpty() {
        login();
        // The cart lists the three goods in the order they were added: dress, power bank (goods
        // 118, no attributes), earphones.
        post("addtocart", "goods_id", "101", "goods_number", "1", "goods_attr_id", "10101,10103");
        post("addtocart", "goods_id", "118", "goods_number", "1", "goods_attr_id", "");
        post("addtocart", "goods_id", "116", "goods_number", "1", "goods_attr_id", "11602,11603");
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, Screen.goods("101"));
        click(detail.findViewById(R.id.llShopCart));
        ShopCartActivity cart = follow(detail, ShopCartActivity.class);
        View page = cart.getWindow().getDecorView();

        click(((RecyclerView) cart.findViewById(R.id.rvShop)).getChildAt(2));
        assertEquals("116", follow(cart, GoodsDetailActivity.class).getIntent().getStringExtra("GoodsID"));
        pressAndHold(((RecyclerView) cart.findViewById(R.id.rvShop)).getChildAt(0));
        assertNull(shadowOf(cart).getNextStartedActivity()); // the long press is not also a click
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).startsWith("删除此商品|"));
        // Confirming with the right button deletes the dress, so the power bank becomes the first
        // line.
        click(ask.findViewById(R.id.bt_right));
        assertTrue(texts(cart.findViewById(R.id.rvShop)).startsWith("|20000毫安快充充电宝|"));

        // Lines are ticked when loaded, so this click unticks the earphones. The edit mode's
        // delete then removes only the ticked power bank, and the button text returns from 完成 to
        // 编辑.
        click(line(page, 1, R.id.cb_store));
        TextView edit = cart.findViewById(R.id.tvEdit);
        click(edit);
        assertEquals("完成", edit.getText().toString());
        click(cart.findViewById(R.id.BtnDelete));
        assertEquals("|无线降噪蓝牙耳机|颜色:黑色 版本:标准版|¥|299.00|-|1|+|", texts(cart.findViewById(R.id.rvShop)));
        assertEquals("编辑", edit.getText().toString());
        click(edit);
        assertEquals("完成", edit.getText().toString());
        assertTrue(cart.findViewById(R.id.BtnDelete).isShown());

        // Ticking the last line and deleting it empties the cart on screen and on the backend,
        // whose goods_list comes back as an empty array.
        click(line(page, 0, R.id.cb_store));
        click(cart.findViewById(R.id.BtnDelete));
        assertEquals("什么都没有~|去加购|", texts(cart.findViewById(R.id.rvShop)));
        assertEquals("[]", post("getcartgoods").getAsJsonObject("data").get("goods_list").toString());

        Network.offline();
        SwipeRefreshLayout refresh = cart.findViewById(R.id.refresh);
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing()); // a failed refresh ends its spinner
    }

    @Test
    public void theCartTabsPullEndsLoggedOutAndWithoutNetwork() {
        Constants.isfirst = false;
        View cart = tab(start(MainActivity.class), R.id.llhome4, ShopCartFragment.class);
        SwipeRefreshLayout refresh = cart.findViewById(R.id.refresh);
        // The pull is tried twice, first logged out and then logged in but offline, and the
        // spinner must be stopped after each.
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
        login();
        Network.offline();
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aLongPressOnTheCartTabOnlyAsksToDeleteAndLeavingWhileTheCartLoadsIsSafe() {
        login();
        post("addtocart", "goods_id", "116", "goods_number", "1", "goods_attr_id", "11602,11603");
        Constants.isfirst = false;
        // An ActivityController keeps the lifecycle in the test's hands, so the main screen can be
        // paused, resumed and destroyed below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        View cart = tab(main.get(), R.id.llhome4, ShopCartFragment.class);
        // The long press shows the delete prompt and, unlike a click on the line, starts no
        // activity.
        pressAndHold(((RecyclerView) cart.findViewById(R.id.rvShop)).getChildAt(0));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("删除此商品|"));
        assertNull(shadowOf(main.get()).getNextStartedActivity());

        main.pause().resume(); // back in the app, the tab asks for the cart again
        main.pause().stop().destroy(); // and the user leaves before it arrives
        // The test passes as long as running the leftover work after destroy throws nothing.
        settle();
    }
}
