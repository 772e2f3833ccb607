/*
 * Robolectric UI tests for the payment flows: paying an unpaid order, recharging coins, and the
 * recharge offer shown when an order is submitted. Each test drives the real screens by clicking
 * and following the activity each click starts. It then checks two things: what EasyPay was
 * handed, read back through getLastStrategy and getLastInfo, and what the backend holds, queried
 * with post. A payment fails unless succeedNextPayment is called before the confirm click.
 * Server-side payment is recorded separately through ShopServer.confirmPayment. The fields main
 * and mine are set only by openMine, so any helper or test that reads them must call it first.
 */
package com.data.qingdd.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.MyCoinActivity;
import com.data.qingdd.Activity.MyOrderActivity;
import com.data.qingdd.Activity.PayActivity;
import com.data.qingdd.Activity.PayResultActivity;
import com.data.qingdd.Activity.RechargeActivity;
import com.data.qingdd.Activity.SubmitOrderActivity;
import com.data.qingdd.Fragmnet.MineFragment;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.ShopTestBase;
import com.data.qingdd.utils.Constants;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

public class PayTest extends ShopTestBase {

    /**
     * Set by openMine: the started MainActivity. Later steps use it to follow activities launched
     * from the Me tab.
     */
    private MainActivity main;
    /**
     * Root view of the Me tab's MineFragment. Valid only after openMine.
     */
    private View mine;

    /**
     * Logs in before MainActivity starts, then switches to the Me tab, which fills main and mine.
     */
    private void openMine() {
        login();
        // Cleared before MainActivity starts, as each test here does before starting it.
        Constants.isfirst = false;
        main = start(MainActivity.class);
        mine = tab(main, R.id.llmine, MineFragment.class);
    }

    /** Me, 待支付, the pay button of the unpaid seed order 1001 (258.00). */
    private PayActivity payTheUnpaidOrder() {
        openMine();
        click(mine.findViewById(R.id.llPay1));
        MyOrderActivity orders = follow(main, MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.vp_first);
        // Page 1 of the order pager is the list that llPay1 leads to. Its fragment's view must
        // already exist, because the rows are read from getView().
        RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_List);
        click(rows.getChildAt(0).findViewById(R.id.BtnBuy));
        PayActivity pay = follow(orders, PayActivity.class);
        // Confirms the expected order was picked: only the seed order 1001 costs 258.00.
        assertEquals("258.00", text(pay, R.id.tvPrice));
        return pay;
    }

    @Test
    public void payingHandsTheOrdersPrepayDataToWeChatAndShowsItUnpaid() {
        PayActivity pay = payTheUnpaidOrder();
        // No method row is clicked before confirming, so the result rests on WeChat being
        // preselected.
        click(pay.findViewById(R.id.BtnConfirm)); // WeChat is the default
        assertTrue(EasyPay.getLastStrategy() instanceof WXPay);
        WXPayInfoImpli info = (WXPayInfoImpli) EasyPay.getLastInfo();
        // The WeChat extra data carries the order's serial, which ends in the order id 1001.
        assertEquals("202612151001", info.getExtData());
        assertTrue(info.getPrepayId().startsWith("wx"));
        PayResultActivity result = follow(pay, PayResultActivity.class);
        // succeedNextPayment was not called, so the payment fails and the result screen offers to
        // pay again.
        assertEquals("支付失败", text(result, R.id.tvStatus));
        assertEquals("去支付", text(result, R.id.BtnBuy));
        // The backend still reports pay_status "0" for the order, because nothing confirmed the
        // payment.
        assertEquals("0", post("getorder", "order_id", "1001").getAsJsonObject("data").get("pay_status").getAsString());

        click(pay.findViewById(R.id.llma)); // the QR row
        ImageView code = pay.findViewById(R.id.ivCode);
        // The QR image loads asynchronously, so the test polls until it has a drawable instead of
        // checking at once.
        waitUntil("the QR code", () -> code.getDrawable() != null);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.llCode).getVisibility());

        post("cancelorder", "order_id", "1001"); // cancelled meanwhile: the backend refuses to pay it
        // Cleared so that toast() returns the message raised by this confirm, not an earlier one.
        ShadowToast.reset();
        click(pay.findViewById(R.id.BtnConfirm));
        assertEquals("支付失败", toast());
    }

    @Test
    public void aSucceededPaymentShowsSuccessAndTheOrdersShowItPaid() {
        PayActivity pay = payTheUnpaidOrder();
        click(pay.findViewById(R.id.llAli));
        // Must come before the confirm click, because it governs the next payment only.
        EasyPay.succeedNextPayment();
        click(pay.findViewById(R.id.BtnConfirm));
        assertTrue(EasyPay.getLastStrategy() instanceof AliPay);
        // The Alipay order string holds the same serial as the WeChat extra data, and the amount
        // 258.00 read on the pay screen.
        assertTrue(((AlipayInfoImpli) EasyPay.getLastInfo()).getOrderInfo()
                .contains("out_trade_no=202612151001&total_amount=258.00"));
        PayResultActivity result = follow(pay, PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tvStatus));
        // The guess-you-like list on the result screen is expected to hold exactly as many goods
        // as the first 20-item page of the backend's hot list.
        int hot = post("getgoods", "type", "hot", "page_index", "1", "page_size", "20").getAsJsonArray("data").size();
        assertEquals(hot, ((BaseQuickAdapter<?, ?>) ((RecyclerView) result.findViewById(R.id.rvGuess)).getAdapter()).getData().size());

        // Only the backend notice marks the order paid on the server. Without it the order would
        // not move to the to-ship tab checked below.
        ShopServer.confirmPayment("GOODSBUY", "1001"); // the gateway's paid notice
        click(result.findViewById(R.id.BtnView));
        MyOrderActivity orders = follow(result, MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.vp_first);
        pager.setCurrentItem(2);
        // settle lets the newly selected page's fragment load its rows before they are read.
        settle();
        // Page 2 is the to-ship list, where the paid order now appears first.
        RecyclerView toShip = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv_List);
        assertEquals("订单号：202612151001", text(toShip.getChildAt(0), R.id.tvId));
    }

    @Test
    public void rechargeOffersTheType4AmountsBuysADepositAndShowsTheCoinLog() {
        openMine();
        RecyclerView services = mine.findViewById(R.id.rvMine);
        // The service grid is searched by its label, so the test does not depend on where the
        // recharge entry sits.
        for (int i = 0; i < services.getChildCount(); i++) {
            if (text(services.getChildAt(i), R.id.tvName).equals("金币充值")) click(services.getChildAt(i));
        }
        RechargeActivity recharge = follow(main, RechargeActivity.class);
        // The logged-in user's coin balance before any recharge.
        assertEquals("20.00", text(recharge, R.id.tvCoin));
        // the type-4 rule: pay_money 100 times 1, 2, 3, 5, 10, 20, each with 10% bonus coins
        RecyclerView amounts = recharge.findViewById(R.id.rvGr);
        int[] times = {1, 2, 3, 5, 10, 20};
        assertEquals(times.length, amounts.getChildCount());
        for (int i = 0; i < times.length; i++) {
            // Worked example: for times 5 the title is "充 500 金币" and the bonus line is "送 50 金币",
            // a 10% bonus.
            assertEquals("充 " + times[i] * 100 + " 金币", text(amounts.getChildAt(i), R.id.tvTitle));
            assertEquals("送 " + times[i] * 10 + " 金币", text(amounts.getChildAt(i), R.id.tvContent));
        }
        ViewPager banners = (ViewPager) ((android.view.ViewGroup) recharge.findViewById(R.id.ivAd)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount()); // the two other activities
        assertEquals(2, ((RecyclerView) recharge.findViewById(R.id.rvMag)).getAdapter().getItemCount());

        // Row 1 is times 2, meaning 200 coins, which is why the Alipay order below carries
        // total_amount=200.00.
        click(amounts.getChildAt(1));
        click(recharge.findViewById(R.id.llChange));
        Dialog methods = ShadowDialog.getLatestDialog();
        // llChange opens a dialog of payment methods. Picking Alipay there updates the method
        // shown on the recharge screen.
        click(methods.findViewById(R.id.llAli));
        assertEquals("支付宝支付", text(recharge, R.id.tvPay));
        click(recharge.findViewById(R.id.BtnBuy));
        String info = ((AlipayInfoImpli) EasyPay.getLastInfo()).getOrderInfo();
        // A recharge is paid as a deposit whose trade number starts with CZ, unlike the order
        // serial used above.
        assertTrue(info, info.contains("out_trade_no=CZ") && info.contains("total_amount=200.00"));
        PayResultActivity result = follow(recharge, PayResultActivity.class);
        // A recharge result has no order to view, so its view-order button is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.BtnView).getVisibility());

        click(recharge.findViewById(R.id.inDetail));
        MyCoinActivity log = follow(recharge, MyCoinActivity.class);
        RecyclerView lines = log.findViewById(R.id.rv_List);
        // The coin log is expected to hold three entries at this point.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) lines.getAdapter()).getData().size());
    }

    @Test
    public void rechargeAndPayBuysTheNextMultipleAndItsPaidDepositSettlesTheOrder() {
        login();
        // Puts goods 101 with two attribute ids in the cart. SubmitOrderActivity, started next,
        // builds its total of 139.00 from that cart.
        post("addtocart", "goods_id", "101", "goods_number", "1", "goods_attr_id", "10101,10104");
        SubmitOrderActivity order = start(SubmitOrderActivity.class);
        assertEquals("¥ 139.00", text(order, R.id.tvTotal)); // 159.00 less the 20 coins
        click(order.findViewById(R.id.BtnConfirm));
        // Confirming opens the recharge offer dialog. Its labels are read from the dialog's decor
        // view.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("支付¥200.0元", text(offer.getWindow().getDecorView(), R.id.tvRe1));
        assertEquals("获得200.0元20.0金币", text(offer.getWindow().getDecorView(), R.id.tvRe2));
        // llre selects the offer and benSub submits it, which opens PayActivity for the 200.0
        // deposit instead of the 139.00 order.
        click(offer.findViewById(R.id.llre));
        click(offer.findViewById(R.id.benSub));
        PayActivity pay = follow(order, PayActivity.class);
        assertEquals("200.0", text(pay, R.id.tvPrice));
        // A second PayActivity with the same intent, so the QR path and the confirm path each
        // create a deposit for the same goods order.
        PayActivity byCode = start(PayActivity.class, pay.getIntent());
        click(byCode.findViewById(R.id.llma)); // the QR row also creates the deposit order first
        ImageView code = byCode.findViewById(R.id.ivCode);
        waitUntil("the deposit's QR code", () -> code.getDrawable() != null);
        Object qrPayment = EasyPay.getLastInfo();
        click(byCode.findViewById(R.id.llwei));
        click(byCode.findViewById(R.id.BtnConfirm)); // a second deposit for the same goods order
        assertTrue(EasyPay.getLastStrategy() instanceof WXPay);
        // The confirm produced a new payment info object rather than reusing the QR deposit's.
        assertNotSame(qrPayment, EasyPay.getLastInfo());
        String depositSn = ((WXPayInfoImpli) EasyPay.getLastInfo()).getExtData();
        assertTrue(depositSn, depositSn.startsWith("CZ"));

        // "CZ" is 2 characters and yyyyMMdd is 8, so substring(10) leaves the deposit id the
        // backend expects.
        ShopServer.confirmPayment("DEPOSIT", depositSn.substring(10)); // CZ + yyyyMMdd + id
        String orderId = pay.getIntent().getStringExtra("OrderID");
        // Once the deposit is confirmed, the goods order reports pay_status "2", unlike the "0" of
        // the unpaid order in the first test.
        assertEquals("2", post("getorder", "order_id", orderId).getAsJsonObject("data").get("pay_status").getAsString());
        // The user's money after the 200.0 deposit has settled the 139.00 order.
        assertEquals("81.00", post("getinfo").getAsJsonObject("data").get("user_money").getAsString());
    }
}
