/*
 * Tests the main screen's coupon centre tab: claiming a coupon and using it, finding it under my
 * coupons with the me tab's count raised, the login prompt when logged out, and a pull that stops
 * offline. MainActivity is built by an ActivityController held in a field. This lets a test pause
 * and resume it, and lets closeMain destroy it after each test.
 */
package com.data.qingdd.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.MyCouponActivity;
import com.data.qingdd.Fragmnet.TabtwoFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.search.Screen;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class CouponTest extends ShopTestBase {
    /** MainActivity is kept by its controller here, so a test can bring it back to the front. */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        // Only a screen that is still alive is taken through pause, stop and destroy; one already
        // destroyed is left alone.
        if (main != null && !main.get().isDestroyed()) main.pause().stop().destroy();
    }

    /** Starts the app's main screen and opens the coupon centre tab. */
    private View couponCentre() {
        Constants.isfirst = false;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return tab(main.get(), R.id.llhome3, TabtwoFragment.class);
    }

    /**
     * Calls idle() before the lookup, since a row that is not laid out yet has no view holder.
     */
    private static View row(View parent, int list, int position) {
        idle();
        return ((RecyclerView) parent.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void claimingACouponTurnsItsButtonToUseWhichGoesHome() {
        login();
        View centre = couponCentre();
        // The coupon centre is page 2 of the pager. The last of its four coupons is 满500减80, not
        // yet claimed.
        assertEquals(2, ((ViewPager) main.get().findViewById(R.id.vp_fragment)).getCurrentItem());
        assertEquals(4, ((RecyclerView) centre.findViewById(R.id.rvCoupon)).getAdapter().getItemCount());
        assertEquals("满500减80", text(row(centre, R.id.rvCoupon, 3), R.id.tvName));
        assertEquals("满500.00元可用", text(row(centre, R.id.rvCoupon, 3), R.id.tvUse));
        assertEquals("领取", text(row(centre, R.id.rvCoupon, 3), R.id.BtnShop));

        // Claiming turns the button to 使用, and pressing it then moves the pager to page 0.
        click(row(centre, R.id.rvCoupon, 3).findViewById(R.id.BtnShop));
        assertEquals("领取成功", toast());
        assertEquals("使用", text(row(centre, R.id.rvCoupon, 3), R.id.BtnShop));

        click(row(centre, R.id.rvCoupon, 3).findViewById(R.id.BtnShop));
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.vp_fragment)).getCurrentItem());
    }

    @Test
    public void aClaimedCouponShowsInMyCouponsAndRaisesTheCountOnTheMeTab() {
        login();
        View centre = couponCentre();
        click(main.get().findViewById(R.id.llmine));
        // The me tab counts 2 coupons before the claim. After claiming 满500减80, my coupons lists
        // 3, with that coupon last.
        assertEquals("2", text(main.get().getWindow().getDecorView(), R.id.tvCouPon));
        click(main.get().findViewById(R.id.llhome3));
        click(row(centre, R.id.rvCoupon, 3).findViewById(R.id.BtnShop));

        click(centre.findViewById(R.id.tvRight));
        MyCouponActivity mine = follow(main.get(), MyCouponActivity.class);
        View list = mine.getWindow().getDecorView();
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_List)).getAdapter().getItemCount());
        assertEquals("满500减80", text(row(list, R.id.rv_List, 2), R.id.tvName));
        assertEquals("2020-01-01 - 2099-12-31", text(row(list, R.id.rv_List, 2), R.id.tvTime));

        // Using the coupon from my coupons finishes that screen and switches the main screen to
        // page 0.
        click(row(list, R.id.rv_List, 2).findViewById(R.id.BtnShop));
        assertTrue(mine.isFinishing());
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.vp_fragment)).getCurrentItem());
        // The main screen is paused and resumed before the me tab is read again, which then shows
        // 2 + 1 = 3.
        main.pause().resume();
        settle();
        click(main.get().findViewById(R.id.llmine));
        assertEquals("3", text(main.get().getWindow().getDecorView(), R.id.tvCouPon));
    }

    @Test
    public void aLoggedOutUserSeesTheCouponsButClaimingOrMyCouponsAsksToLogIn() {
        // False is stored under the "user" preference before the screen starts. With that value,
        // claiming and my coupons both start LoginActivity instead.
        SPUtils.put(RuntimeEnvironment.getApplication(), "user", false);
        View centre = couponCentre();
        assertEquals("领取", text(row(centre, R.id.rvCoupon, 0), R.id.BtnShop));
        click(row(centre, R.id.rvCoupon, 0).findViewById(R.id.BtnShop));
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        click(centre.findViewById(R.id.tvRight));
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullWithoutNetworkEnds() {
        SwipeRefreshLayout refresh = couponCentre().findViewById(R.id.refresh);
        // The network goes offline after the tab has loaded, so only the pull's own request fails.
        Network.offline();
        Screen.pull(refresh);
        settle();
        assertFalse(refresh.isRefreshing());
    }
}
