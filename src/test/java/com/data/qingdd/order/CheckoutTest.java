/*
 * Tests checkout end to end against the in-process ShopServer. Cart lines are added through post
 * calls before the screens start, the submit screen's sums are checked as coupon and coin choices
 * change, and the order the backend stored is read back afterwards. rechargeOffers reaches into
 * the server's private static store by reflection, so a test can duplicate or remove recharge
 * offers; that changes whether confirm shows the recharge dialog. The remaining tests cover a
 * missing address, a gift package added on ticking and removed on leaving, and coins that cover
 * the whole amount.
 */
package com.data.qingdd.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.data.qingdd.Activity.PayActivity;
import com.data.qingdd.Activity.PayResultActivity;
import com.data.qingdd.Activity.SubmitOrderActivity;
import com.data.qingdd.Dialog.RechargePayDialog;
import com.data.qingdd.Fragmnet.ShopCartFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.okhttp.Network;
import com.data.qingdd.utils.Constants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

public class CheckoutTest extends ShopTestBase {

    /** The backend's recharge offers (getdepositactivitylist), the seed's type-4 one first. */
    @SuppressWarnings("unchecked")
    private static List<Object> rechargeOffers() throws ReflectiveOperationException {
        // The field names are fixed strings, so a rename in ShopServer fails here with
        // NoSuchFieldException. The list returned is the object the store itself references, so
        // changes the test makes to it show in the backend's later responses.
        Field store = ShopServer.class.getDeclaredField("store");
        store.setAccessible(true);
        // store is static, so get takes null as the instance.
        Object seed = store.get(null);
        Field offers = seed.getClass().getDeclaredField("deposit_activities");
        offers.setAccessible(true);
        return (List<Object>) offers.get(seed);
    }

    @Test
    public void checkoutOfTheTickedLinesFollowsCouponAndCoinsAndOpensPayment() {
        login();
        post("addtocart", "goods_id", "101", "goods_number", "1", "goods_attr_id", "10101,10104");
        post("addtocart", "goods_id", "103", "goods_number", "2", "goods_attr_id", "10301,10305");
        post("addtocart", "goods_id", "118", "goods_number", "1", "goods_attr_id", "");
        Constants.isfirst = false;
        MainActivity main = start(MainActivity.class);
        View cart = tab(main, R.id.llhome4, ShopCartFragment.class);
        // The three lines sum to 337.80. Unticking the 99.00 line gives 337.80 - 99.00 = 238.80.
        assertEquals("¥ 337.80", text(cart, R.id.tvTotalPrice));
        RecyclerView lines = cart.findViewById(R.id.rvShop);
        // getChildAt counts laid-out child views, so index 2 is the third row on screen.
        click(lines.getChildAt(2).findViewById(R.id.cb_store)); // untick the power bank (99.00)
        assertEquals("¥ 238.80", text(cart, R.id.tvTotalPrice));
        click(cart.findViewById(R.id.BtnShop));

        // default address, the two ticked lines, free shipping over 99, the 20 coins applied at once
        SubmitOrderActivity order = follow(main, SubmitOrderActivity.class);
        View screen = order.getWindow().getDecorView();
        assertEquals("张小多", text(screen, R.id.tvName));
        assertEquals("共2件宝贝", text(screen, R.id.tvOrderNum));
        assertEquals("¥ 238.80", text(screen, R.id.tvHeji));
        assertEquals("¥ 0.00", text(screen, R.id.tvFree));
        assertEquals("-¥ 20.00", text(screen, R.id.tvCoin));
        // 218.80 = 238.80 goods + 0.00 shipping - 20.00 coins.
        assertEquals("¥ 218.80", text(screen, R.id.tvTotal));

        click(order.findViewById(R.id.llCoupon));
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rvCoupon);
        assertEquals("新人专享券", text(coupons.getChildAt(0), R.id.tvName));
        // Picking the first coupon gives 238.80 - 10.00 coupon - 20.00 coins = 208.80.
        click(coupons.getChildAt(0));
        assertEquals("-¥ 10.00", text(screen, R.id.tvCoupon));
        assertEquals("¥ 208.80", text(screen, R.id.tvTotal));

        click(order.findViewById(R.id.llCoin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_store)); // coins off
        assertEquals("-¥ 0.00", text(screen, R.id.tvCoin));
        // With coins at 0.00, 238.80 - 10.00 coupon = 228.80.
        assertEquals("¥ 228.80", text(screen, R.id.tvTotal));

        ((EditText) order.findViewById(R.id.etRemark)).setText("周末送货");
        click(order.findViewById(R.id.BtnConfirm));
        // Confirm shows a RechargePayDialog instead of going straight to payment.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof RechargePayDialog);
        click(offer.findViewById(R.id.benSub)); // pay directly, the offer's default
        PayActivity pay = follow(order, PayActivity.class);
        // The pay screen shows the same total, without the currency prefix.
        assertEquals("228.80", text(pay.getWindow().getDecorView(), R.id.tvPrice));

        // The stored order is read back. The coupon became a 10.00 bonus, the remark was saved,
        // only the two ticked goods were ordered, and the unticked line is the one left in the
        // cart.
        JsonObject placed = post("getorder", "order_id", pay.getIntent().getStringExtra("OrderID"));
        assertEquals("10.00", placed.getAsJsonObject("data").get("bonus").getAsString());
        assertEquals("周末送货", placed.getAsJsonObject("data").get("postscript").getAsString());
        JsonArray goods = placed.getAsJsonArray("goods_list");
        assertEquals(2, goods.size());
        assertEquals("101", goods.get(0).getAsJsonObject().get("goods_id").getAsString());
        assertEquals("103", goods.get(1).getAsJsonObject().get("goods_id").getAsString());
        JsonArray left = post("getcartgoods").getAsJsonObject("data").getAsJsonArray("goods_list");
        assertEquals(1, left.size());
        assertEquals("118", left.get(0).getAsJsonObject().get("goods_id").getAsString());
    }

    @Test
    public void coinsTurnedBackOnAfterACouponCoverTheAmountBeforeCoins() {
        login();
        post("addtocart", "goods_id", "123", "goods_number", "1", "goods_attr_id", "");
        SubmitOrderActivity order = start(SubmitOrderActivity.class);
        View screen = order.getWindow().getDecorView();
        click(order.findViewById(R.id.llCoupon));
        click(((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvCoupon)).getChildAt(0)); // ¥5
        assertEquals("¥ 14.90", text(screen, R.id.tvTotal)); // 29.90 + 10.00 - 5.00 - 20 coins
        click(order.findViewById(R.id.llCoin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_store)); // off
        // 34.90 = 14.90 + the 20.00 coins no longer deducted.
        assertEquals("¥ 34.90", text(screen, R.id.tvTotal));
        click(order.findViewById(R.id.llCoin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cb_store)); // on again
        // Turning coins back on restores the full 20.00 deduction, even though the coupon was
        // applied while coins were off.
        assertEquals("-¥ 20.00", text(screen, R.id.tvCoin));
        assertEquals("¥ 14.90", text(screen, R.id.tvTotal));
    }

    @Test
    public void oneRechargeOfferIsShownOnceAndWithoutOneTheOrderGoesToPayment() throws Exception {
        login();
        post("addtocart", "goods_id", "118", "goods_number", "1", "goods_attr_id", "");
        List<Object> offers = rechargeOffers();
        // The same offer object is added a second time, giving two type-4 entries; the assertion
        // then requires exactly one RechargePayDialog among the shown dialogs.
        offers.add(offers.get(0)); // two type-4 offers
        SubmitOrderActivity order = start(SubmitOrderActivity.class);
        click(order.findViewById(R.id.BtnConfirm));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RechargePayDialog).count());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ivClose));

        Object type4 = offers.get(0);
        // removeIf compares by identity, and both entries are the same object, so both copies go.
        offers.removeIf(o -> o == type4); // no type-4 offer left
        click(order.findViewById(R.id.BtnConfirm));
        PayActivity pay = follow(order, PayActivity.class);
        // With no offer, confirm goes straight to payment, and the price there equals the submit
        // screen's total once the prefix is added back.
        assertEquals(text(order, R.id.tvTotal), "¥ " + text(pay, R.id.tvPrice));
    }

    @Test
    public void withoutAnAddressSubmitAsksForOneAndOrdersNothing() {
        login();
        // Dropping both addresses leaves none, which the no-address view checked below confirms.
        post("dropconsignee", "address_id", "77");
        post("dropconsignee", "address_id", "78");
        post("addtocart", "goods_id", "118", "goods_number", "1", "goods_attr_id", "");
        SubmitOrderActivity order = start(SubmitOrderActivity.class);
        assertEquals(View.VISIBLE, order.findViewById(R.id.llNoAdd).getVisibility());
        click(order.findViewById(R.id.BtnConfirm));
        assertEquals("请填写收货地址", toast());
        // Still exactly one unpaid order, the one the seed lists, so the refused submit created
        // nothing.
        assertEquals(1, post("getuserorders", "payingstatus", "0").getAsJsonArray("data").size());
    }

    @Test
    public void aGiftPackageJoinsTheCheckoutAndLeavingTakesItBackOut() {
        login();
        post("addtocart", "goods_id", "103", "goods_number", "1", "goods_attr_id", "10301,10305");
        SubmitOrderActivity order = start(SubmitOrderActivity.class);
        View screen = order.getWindow().getDecorView();
        assertEquals("¥ 10.00", text(screen, R.id.tvFree)); // 39.90 is under the free-shipping 99
        // 29.90 = 39.90 + 10.00 shipping - 20.00 coins.
        assertEquals("¥ 29.90", text(screen, R.id.tvTotal));

        RecyclerView packages = order.findViewById(R.id.RvYou);
        assertEquals("美妆超值礼包", text(packages.getChildAt(0), R.id.tvName));
        // Ticking the package adds it to the cart, which then has two lines. The goods rise to
        // 138.90, over 99, so shipping drops to 0.00 and 138.90 - 20.00 coins = 118.90.
        click(packages.getChildAt(0).findViewById(R.id.tvName));
        assertEquals("共2件宝贝", text(screen, R.id.tvOrderNum));
        assertEquals("¥ 138.90", text(screen, R.id.tvHeji));
        assertEquals("¥ 0.00", text(screen, R.id.tvFree));
        assertEquals("¥ 118.90", text(screen, R.id.tvTotal));
        assertEquals(2, post("getcartgoods").getAsJsonObject("data").getAsJsonArray("goods_list").size());

        // Going back takes the package out of the cart again, leaving the one original line.
        order.onBackPressed();
        settle();
        assertTrue(order.isFinishing());
        assertEquals(1, post("getcartgoods").getAsJsonObject("data").getAsJsonArray("goods_list").size());
    }

    @Test
    public void leavingWithAGiftPackageFinishesOnABackPressedTwiceAndWithoutNetwork() {
        login();
        post("addtocart", "goods_id", "103", "goods_number", "1", "goods_attr_id", "10301,10305");
        SubmitOrderActivity order = start(SubmitOrderActivity.class);
        click(((RecyclerView) order.findViewById(R.id.RvYou)).getChildAt(0).findViewById(R.id.tvName));
        // Two back presses in a row must still finish the screen and leave one cart line. The
        // second run shows leaving also finishes when the removal request fails offline.
        order.onBackPressed();
        order.onBackPressed();
        settle();
        assertTrue(order.isFinishing());
        assertEquals(1, post("getcartgoods").getAsJsonObject("data").getAsJsonArray("goods_list").size());

        order = start(SubmitOrderActivity.class);
        click(((RecyclerView) order.findViewById(R.id.RvYou)).getChildAt(0).findViewById(R.id.tvName));
        Network.offline();
        order.onBackPressed();
        settle();
        assertTrue(order.isFinishing());
    }

    @Test
    public void coinsCoveringTheWholeAmountSubmitStraightToAPaidOrder() {
        login();
        // A deposit order on offer 1 is created and confirmed paid, raising the user's coins
        // before checkout.
        JsonObject deposit = post("createdepositorder", "activity_id", "1", "pay_money", "100.0");
        ShopServer.confirmPayment("DEPOSIT", deposit.getAsJsonObject("data").get("order_id").getAsString());
        post("addtocart", "goods_id", "103", "goods_number", "1", "goods_attr_id", "10301,10305");
        SubmitOrderActivity order = start(SubmitOrderActivity.class);
        View screen = order.getWindow().getDecorView();
        assertEquals("-¥ 49.90", text(screen, R.id.tvCoin)); // 39.90 and 10.00 shipping, out of 130 coins
        // The 49.90 in coins covers 39.90 + 10.00 shipping in full, so 0.00 is left to pay.
        assertEquals("¥ 0.00", text(screen, R.id.tvTotal));

        // With nothing to pay, confirm skips the payment screen and opens the result screen
        // directly.
        click(order.findViewById(R.id.BtnConfirm));
        PayResultActivity result = follow(order, PayResultActivity.class);
        assertEquals("支付成功", text(result.getWindow().getDecorView(), R.id.tvStatus));
        JsonArray toShip = post("getuserorders", "payingstatus", "2", "shippingstatus", "0").getAsJsonArray("data");
        assertEquals("0.00", toShip.get(0).getAsJsonObject().get("order_amount").getAsString());
        // 80.10 = 130.00 coins - 49.90 spent on the order.
        assertEquals("80.10", post("getinfo").getAsJsonObject("data").get("user_money").getAsString());
    }
}
