package com.data.qingdd.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.data.qingdd.Activity.FirstActivity;
import com.data.qingdd.Dialog.FirstDialog;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends ShopTestBase {

    @Test
    public void firstRunAsksConsentThenOpensTheHomeTabAndLaterRunsSkipTheDialog() {
        Constants.isfirst = true;
        FirstActivity first = start(FirstActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof FirstDialog && consent.isShowing());
        click(consent.findViewById(R.id.tvYes));

        MainActivity main = follow(first, MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_fragment);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // the home tab's channel tabs come from the HOMECLASS page of the backend
        assertNotNull(main.findViewById(R.id.tb_layout));
        click(main.findViewById(R.id.llmine));
        assertEquals(4, pager.getCurrentItem());

        int dialogs = ShadowDialog.getShownDialogs().size();
        FirstActivity again = start(FirstActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertFalse(consent.isShowing());
    }
}
