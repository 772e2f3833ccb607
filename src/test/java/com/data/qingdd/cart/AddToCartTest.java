/*
 * Drives the goods detail screen's buy dialog for two goods, then checks that the main screen's
 * cart tab lists them as two separate lines with their chosen specs and a summed total. Each
 * dialog is taken as the latest one Robolectric recorded, so every read relies on the dialog
 * opened by the click just before it.
 */
package com.data.qingdd.cart;

import static com.data.qingdd.search.Screen.texts;
import static com.data.qingdd.search.Screen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.search.Screen;
import com.data.qingdd.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddToCartTest extends ShopTestBase {

    /**
     * Views inside a Dialog are not in the activity's hierarchy, so lookups go through the dialog
     * window's decor view.
     */
    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    @Test
    public void twoGoodsWithChosenSpecsLandInTheCartAsTwoLines() {
        login();
        GoodsDetailActivity dress = start(GoodsDetailActivity.class, Screen.goods("101"));
        click(dress.findViewById(R.id.llType));
        Dialog buy = ShadowDialog.getLatestDialog();
        TextView spec = dress.findViewById(R.id.tvSkuType);
        assertEquals("红色 S ", spec.getText().toString());
        assertEquals("¥ 159.00", text(buy, R.id.tvPrice));
        // The quantity starts at 1, so pressing minus is refused with a toast and the count stays
        // 1.
        click(buy.findViewById(R.id.ivDown));
        assertEquals("数量不能减少了喔", toast());
        assertEquals("1", text(buy, R.id.tvNum));

        click(withText(buy.findViewById(R.id.shop), "黑色"));
        click(withText(buy.findViewById(R.id.shop), "L"));
        assertEquals("黑色 L ", spec.getText().toString());
        assertEquals("¥ 164.00", text(buy, R.id.tvPrice));
        click(buy.findViewById(R.id.ivUp));
        assertEquals("2", text(buy, R.id.tvNum));
        assertEquals("加入购物车", text(buy, R.id.BtnBuy));
        click(buy.findViewById(R.id.BtnBuy));
        assertEquals("加入购物车成功", toast());
        assertFalse(buy.isShowing());
        assertEquals("2", ((TextView) dress.findViewById(R.id.tvShopNum)).getText().toString());

        GoodsDetailActivity earphones = start(GoodsDetailActivity.class, Screen.goods("116"));
        click(earphones.findViewById(R.id.BtnShop));
        buy = ShadowDialog.getLatestDialog();
        click(withText(buy.findViewById(R.id.shop), "降噪版"));
        assertEquals("¥ 349.00", text(buy, R.id.tvPrice));
        click(buy.findViewById(R.id.BtnBuy));

        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.llhome4));
        ViewPager pager = main.findViewById(R.id.vp_fragment);
        // Page 3 of the pager is the cart page that llhome4 selects; its list and total are read
        // from that fragment's view.
        android.view.View cart = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        assertEquals("|法式碎花连衣裙|颜色:黑色 尺码:L|¥|164.00|-|2|+|"
                        + "|无线降噪蓝牙耳机|颜色:白色 版本:降噪版|¥|349.00|-|1|+|",
                texts(cart.findViewById(R.id.rvShop)));
        // 677.00 = 164.00 × 2 for the black L dress plus 349.00 × 1 for the noise-cancelling
        // earphones.
        assertEquals("¥ 677.00", ((TextView) cart.findViewById(R.id.tvTotalPrice)).getText().toString());
    }
}
