/*
 * Tests the goods detail screen: the fields filled from the backend, the footprint it leaves, and
 * favouriting from its icon. It also covers a flash sale countdown, the buttons when logged out or
 * when the detail failed to load, and the tabs, menu, service and share entries. The menu helper
 * opens the … popup and clicks an entry in it.
 */
package com.data.qingdd.goods;

import static com.data.qingdd.search.Screen.goods;
import static com.data.qingdd.search.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.MyFootActivity;
import com.data.qingdd.Activity.MycollectActivity;
import com.data.qingdd.Activity.PicActivity;
import com.data.qingdd.Activity.WebActivity;
import com.data.qingdd.Dialog.BuyDialog;
import com.data.qingdd.Dialog.ShareDialog;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.search.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class GoodsDetailTest extends ShopTestBase {

    /** Opens an entry of the "…" menu. */
    private static void menu(GoodsDetailActivity detail, int entry) {
        // The popup is not among the activity's views, so its entries are found through the latest
        // popup window that the shadow application recorded.
        click(detail.findViewById(R.id.ivMore1));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(entry));
    }

    @Test
    public void theDetailShowsTheGoodsOfTheBackendAndLeavesAFootprint() {
        login();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, goods("101"));
        // After login(), goods 101 shows as already favourited, with its two reviews, and the cart
        // badge stays hidden.
        assertEquals("法式碎花连衣裙", text(detail, R.id.tvName));
        assertEquals("¥ 159.00", text(detail, R.id.tvPrice));
        assertEquals("5折", text(detail, R.id.tvZhe));
        assertEquals("货号：QDD101", text(detail, R.id.tvSn));
        assertEquals("价格￥299.00", text(detail, R.id.tvMPrice));
        assertEquals("已收藏", text(detail, R.id.tvCollect));
        assertEquals("满99包邮  ·  满199减30  ·  充值送金币", text(detail, R.id.tvCu));
        assertEquals("保障|正品保障|7天无理由|极速发货|", texts(detail.findViewById(R.id.llBao2)));
        assertEquals("糖糖|2026-12-11|第二次回购了，推荐！|阿青|2026-12-05|尺码合适，物流很快。|",
                texts(detail.findViewById(R.id.RvComment)));
        assertEquals("法式碎花连衣裙|¥ 299.00|气质收腰长款连衣裙|¥ 399.00|", texts(detail.findViewById(R.id.RvRecommend)));
        assertFalse(detail.findViewById(R.id.tvShopNum).isShown());

        // Having just been viewed, goods 101 is the first entry of the footprints list.
        menu(detail, R.id.llPop4);
        MyFootActivity foot = follow(detail, MyFootActivity.class);
        RecyclerView footprints = foot.findViewById(R.id.rv_List);
        assertEquals("101", ((GoodsList.DataBean) ((BaseQuickAdapter<?, ?>) footprints.getAdapter()).getData().get(0)).getId());
    }

    @Test
    public void favouritingShowsInTheIconAndInTheFavouritesAndUnfavouritingUndoesIt() {
        login();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, goods("114"));
        assertEquals("收藏", text(detail, R.id.tvCollect));
        // Goods 114 starts unfavourited. The icon toggles, the goods tops the favourites list, and
        // unfavouriting removes 114 from the backend's list.
        click(detail.findViewById(R.id.llCollect));
        assertEquals("已收藏", text(detail, R.id.tvCollect));
        menu(detail, R.id.llPop3);
        MycollectActivity favourites = follow(detail, MycollectActivity.class);
        assertTrue(texts(favourites.findViewById(R.id.rv_List)).startsWith("补水保湿面膜10片|"));

        click(detail.findViewById(R.id.llCollect));
        assertEquals("收藏", text(detail, R.id.tvCollect));
        assertFalse(post("getfaviouritegoods").toString().contains("\"114\""));
    }

    @Test
    public void aFlashSaleShowsItsCountdownAndLoggedOutTheBuyingButtonsOpenLogin() {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class,
                goods("103").putExtra("isSpike", true).putExtra("mTime", 3700L));
        // An mTime of 3700 s is 1 h 1 min 40 s. Once everything up to 距结束还剩| is cut from the
        // texts, the assertion expects 01:01:39.
        assertEquals("01|:|01|:|39|", texts(detail.findViewById(R.id.llSpike)).replaceAll("^.*距结束还剩\\|", ""));
        // Without login(), each buying or collect button opens LoginActivity, and no BuyDialog is
        // ever shown.
        for (int button : new int[]{R.id.BtnBuy, R.id.BtnShop, R.id.llType, R.id.llCollect}) {
            click(detail.findViewById(button));
            follow(detail, LoginActivity.class);
        }
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof BuyDialog));
    }

    @Test
    public void withoutItsDetailTheCollectAndBuyingButtonsDoNothing() {
        login();
        // Offline, the detail never loads, so these clicks show no BuyDialog and start no screen.
        Network.offline();
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, goods("101"));
        for (int button : new int[]{R.id.llCollect, R.id.BtnBuy, R.id.BtnShop}) {
            click(detail.findViewById(button));
        }
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof BuyDialog));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theTabsMenuServiceAndShareOpenTheirScreens() {
        GoodsDetailActivity detail = start(GoodsDetailActivity.class, goods("116"));
        // The 保障 tab opens PicActivity with mCode baozhang, and the service button opens
        // WebActivity titled 在线客服.
        click(Screen.withText(detail.findViewById(R.id.tb_layout), "保障"));
        assertEquals("baozhang", follow(detail, PicActivity.class).getIntent().getStringExtra("mCode"));
        click(detail.findViewById(R.id.llServer));
        assertEquals("在线客服", follow(detail, WebActivity.class).getIntent().getStringExtra("title"));
        menu(detail, R.id.llPop5);
        // Menu entry llPop5 starts an activity with index 4, checked only through its intent.
        assertEquals(4, shadowOf(detail).getNextStartedActivity().getIntExtra("index", 0));

        // Share opens a ShareDialog listing the five targets, and cancel closes it.
        click(detail.findViewById(R.id.ivShare1));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        assertTrue(texts(share.getWindow().getDecorView()).contains("微信|朋友圈|微博|QQ|QQ空间|"));
        View cancel = share.findViewById(R.id.tvCancel);
        click(cancel);
        assertFalse(share.isShowing());
    }
}
