/*
 * Drives the app's start flow under Robolectric: the first-run consent dialog, the five-page main
 * pager, the home pop-up and its link, the timed purchase toasts and the loading-dialog state.
 * Each test sets the static Constants flags it relies on before launching anything, and then
 * advances the main looper clock with idleFor so that delayed posts run without real waiting. The
 * launch, click and wait helpers come from ShopTestBase.
 */
package com.data.qingdd.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.data.qingdd.Activity.FirstActivity;
import com.data.qingdd.Activity.VaryActivity;
import com.data.qingdd.Dialog.FirstDialog;
import com.data.qingdd.Dialog.MainAdDialog;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.base.BaseFragment;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.ToastSomething;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends ShopTestBase {

    @Test
    public void firstRunAsksConsentThenOpensTheHomeTabAndLaterRunsSkipTheDialog() {
        // With isfirst set, launching FirstActivity must show the consent dialog; the second
        // launch at the end of this test shows that accepting it ends that state.
        Constants.isfirst = true;
        FirstActivity first = start(FirstActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof FirstDialog && consent.isShowing());
        // Accepting is expected to make FirstActivity start MainActivity, which follow then picks
        // up.
        click(consent.findViewById(R.id.tvYes));

        MainActivity main = follow(first, MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_fragment);
        // There are five pages, and the pager starts on index 0, the home tab; the llmine tab is
        // the last page, index 4.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // the home tab's channel tabs come from the HOMECLASS page of the backend
        assertNotNull(main.findViewById(R.id.tb_layout));
        click(main.findViewById(R.id.llmine));
        assertEquals(4, pager.getCurrentItem());

        // The dialog count is taken before relaunching so that the assertion after it proves the
        // relaunch added no dialog at all, not just no consent dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        FirstActivity again = start(FirstActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // A later launch goes straight on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertFalse(consent.isShowing());
    }

    @Test
    public void theHomePopUpShowsOncePerProcessAndPurchaseToastsShowOnTheHomeTabOnly() {
        Constants.isfirst = true;
        // The "index" extra of 4 opens the main screen directly on the me tab.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 4));
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_fragment)).getCurrentItem());
        // The pop-up must appear even though the app opens on tab 4; get() throws if no
        // MainAdDialog was shown, which fails the test.
        Dialog popUp = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MainAdDialog).findFirst().get();
        click(popUp.findViewById(R.id.ivImg));
        assertFalse(popUp.isShowing());
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(VaryActivity.class.getName(), link.getComponent().getClassName());
        // Clicking the pop-up image closes it and opens VaryActivity, passing the page code as the
        // "mpagecode" extra.
        assertEquals("ACT618", link.getStringExtra("mpagecode"));

        List<?> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        int before = toasts.size();
        // Advancing 21 seconds while on the me tab must produce no toast; settle lets any pending
        // work finish first, so an equal count means nothing was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        settle();
        assertEquals(before, toasts.size());
        click(main.findViewById(R.id.llhome));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // After switching to the home tab, the same 21-second advance must produce at least one
        // toast, whose tv_notify_msg text contains "**".
        waitUntil("a purchase toast", () -> toasts.size() > before);
        assertTrue(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_notify_msg)).getText().toString().contains("**"));

        start(MainActivity.class);
        // A second MainActivity in the same process still leaves exactly one MainAdDialog among
        // all shown dialogs, so the pop-up shows once per process, not once per activity.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MainAdDialog).count());
    }

    @Test
    public void theLoadingDialogReportsItselfToTheActivityAndItsFragments() {
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        main.showDialog();
        assertTrue(main.isShowDialog());
        // The first fragment in the manager must report the same state as the activity, so
        // showDialog is expected to reach the fragments as well.
        assertTrue(((BaseFragment) main.getSupportFragmentManager().getFragments().get(0)).isShowDialog());
        main.hideDialog();
        assertFalse(main.isShowDialog());
    }

    @Test
    public void noticesWithEqualDelaysKeepComing() throws Exception {
        // isShow must be true for ToastSomething notices to show; it is set back to false at the
        // end.
        Constants.isShow = true;
        List<?> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The lower and upper delay bounds are both 5000 ms. Advancing 11 seconds covers two such
        // delays (at 5 s and at 10 s), so at least two toasts are expected.
        new ToastSomething(RuntimeEnvironment.getApplication(), new JSONObject(
                "{\"app\": {\"enabled\": 1, \"delay_millis_from\": 5000, \"delay_millis_to\": 5000}}")).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitUntil("two notices", () -> toasts.size() >= 2);
        Constants.isShow = false;
    }

    @Test
    public void purchaseToastsComeBackWhenTheUserReturnsToTheHomeTab() {
        Constants.isfirst = false;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // This round trip through the lifecycle simulates leaving and re-entering the app; toasts
        // must start again after resume.
        main.pause().stop().restart().resume(); // the app goes to the background and comes back
        List<?> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        int before = toasts.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        waitUntil("a purchase toast", () -> toasts.size() > before);
        // The activity's lifecycle is ended after the check.
        main.pause().stop().destroy();
    }
}
