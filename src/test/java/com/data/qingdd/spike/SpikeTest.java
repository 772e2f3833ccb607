/*
 * Robolectric test of the flash-sale slots and countdowns. The default time zone is set so that
 * local time falls in hour 12, which makes the 10:00 slot the running one with 14:00 as its end.
 * The zone in force before the test is kept in a field and restored after each test. Countdowns on
 * the home zone, the slot screen and the goods detail are each checked against the seconds left
 * until 14:00, within 5 seconds.
 */
package com.data.qingdd.spike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.SpikeActivity;
import com.data.qingdd.Fragmnet.TabFirstFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.TimeBean;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.utils.Constants;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SpikeTest extends ShopTestBase {
    /**
     * The default zone when the test class is created, put back by restoreZone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Seconds from now to 14:00 local time; the clock is set so that it is 12:xx local (slot 10-14 runs). */
    private static long toTwo() {
        // Worked example: at 12:30:00 local this gives 50400 - 45000 = 5400 seconds.
        return 14 * 3600 - LocalTime.now().toSecondOfDay();
    }

    private static long shown(View hour, View min, View sec) {
        // Converts the three countdown fields to seconds. For example, 01, 30 and 00 give 5400.
        // Leading zeros parse as ordinary digits.
        return Long.parseLong(text(hour)) * 3600 + Long.parseLong(text(min)) * 60 + Long.parseLong(text(sec));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static List<String> goods(RecyclerView list) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        return data.stream().map(g -> ((GoodsList.DataBean) g).getName()).collect(Collectors.toList());
    }

    @Test
    public void slotsShowTheirStateAndGoodsAndARunningGoodsOpensItsDetailWithTheCountdown() {
        // The hours to add to UTC to reach hour 12. Minutes are kept, so the local time is 12:xx.
        int offset = 12 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
        // Etc/GMT zone names have inverted signs. A UTC hour of 9 gives offset 3 and "Etc/GMT-3",
        // which is UTC+3, hence 12 local. A UTC hour of 12 uses plain "Etc/GMT".
        TimeZone.setDefault(TimeZone.getTimeZone(offset == 0 ? "Etc/GMT" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset)));
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabFirstFragment).findFirst().get();
        RecyclerView zones = home.getView().findViewById(R.id.rv_List);
        // Zone 3 may be off screen, so the test scrolls to it and settles before asking for its
        // view holder.
        zones.scrollToPosition(3);
        settle();
        View spikeZone = zones.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(3, ((RecyclerView) spikeZone.findViewById(R.id.rvSp)).getAdapter().getItemCount());
        assertTrue(Math.abs(toTwo() - shown(spikeZone.findViewById(R.id.hour_tv), spikeZone.findViewById(R.id.minute_tv),
                spikeZone.findViewById(R.id.second_tv))) < 5);

        click(spikeZone.findViewById(R.id.iv1));
        SpikeActivity spike = follow(main, SpikeActivity.class);
        RecyclerView slots = spike.findViewById(R.id.rvTime);
        RecyclerView list = spike.findViewById(R.id.rvSpike);
        View hour = spike.findViewById(R.id.tv_hour);
        // The slot status label sits beside the hour field, inside the same parent.
        TextView status = ((View) hour.getParent()).findViewById(R.id.tvStatus);
        List<?> times = ((BaseQuickAdapter<?, ?>) slots.getAdapter()).getData();
        // With local time at 12:xx, the 0:00 slot has ended, 10:00 is running, and the later slots
        // are still to start.
        assertEquals(Arrays.asList("0:00 已结束", "10:00 抢购中", "14:00 即将开始", "18:00 即将开始", "22:00 即将开始"),
                times.stream().map(t -> ((TimeBean) t).getTime() + " " + ((TimeBean) t).getStatus()).collect(Collectors.toList()));
        assertEquals("本场仅剩:", status.getText().toString());
        assertTrue(Math.abs(toTwo() - shown(hour, spike.findViewById(R.id.tv_min), spike.findViewById(R.id.tv_sec))) < 5);
        assertEquals(Arrays.asList("法式碎花连衣裙", "百褶网纱半身裙", "补水保湿面膜10片"), goods(list));

        click(list.getChildAt(0));
        // Peeked and not taken, so follow below can still consume the started detail activity.
        Intent detail = shadowOf(spike).peekNextStartedActivity();
        assertTrue(detail.getBooleanExtra("isSpike", false));
        // mTime holds the seconds left in the running slot.
        assertTrue(Math.abs(toTwo() - detail.getLongExtra("mTime", 0)) < 5);
        Activity goods = follow(spike, GoodsDetailActivity.class);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.llSpike).getVisibility());
        assertTrue(Math.abs(toTwo() - shown(goods.findViewById(R.id.tv_hour), goods.findViewById(R.id.tv_min),
                goods.findViewById(R.id.tv_sec))) < 5);

        // Slot 2 is the 14:00 slot. Its goods open a start-soon dialog instead of the detail.
        click(slots.getChildAt(2));
        assertEquals("距离开始:", status.getText().toString());
        assertEquals(Arrays.asList("宽松印花T恤", "无线降噪蓝牙耳机", "桌面收纳盒三件套"), goods(list));
        click(list.getChildAt(0));
        assertEquals("即将开始", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));

        click(slots.getChildAt(0));
        assertEquals("已结束", status.getText().toString());
        assertEquals(Arrays.asList("纯棉圆领短袖T恤", "麦饭石不粘炒锅", "20000毫安快充充电宝", "每日坚果30包"), goods(list));
        click(list.getChildAt(0));
        assertEquals("已结束", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)));
        // The detail launch was already consumed by follow. Nothing is left, so neither the
        // upcoming nor the ended goods started an activity.
        assertEquals(null, shadowOf(spike).getNextStartedActivity());
    }
}
