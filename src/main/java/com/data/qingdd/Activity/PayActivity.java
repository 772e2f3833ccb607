/*
 * Shows the price passed in the launching Intent, lets the user choose WeChat app pay, Alipay or a
 * scanned QR code, and asks the server for a prepay payload. Goods orders call Pay directly.
 * Recharge orders first call getRechargeOrder, which creates a deposit order, replaces OrderID
 * with the new id and then calls Pay. Pay builds a JSON request, encrypts it with DesUtil into one
 * "data" form field, posts it and decrypts the reply into alipayBean. It then hands the payload to
 * the WeChat or Alipay SDK through EasyPay, or draws a QR code. SDK success or failure opens
 * PayResultActivity with a "tpye" extra of 1 or 0.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.data.qingdd.Model.AlipayBean;
import com.data.qingdd.Model.ReChargeOrderBean;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.CodeUtils;
import com.data.qingdd.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.llwei)
    LinearLayout llwei;
    @BindView(R.id.llAli)
    LinearLayout llAli;
    @BindView(R.id.llma)
    LinearLayout llma;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.llCode)
    LinearLayout llCode;
    @BindView(R.id.BtnConfirm)
    QMUIRoundButton BtnConfirm;
    //1微信 2支付宝 3扫码
    private int PayType = 1;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.cb3)
    CheckBox cb3;

    /**
     * Starts as the goods order id from the Intent; after getRechargeOrder succeeds it holds the
     * deposit order id, and later Pay calls send that value.
     */
    private String OrderID;
    private String OrderSn;
    private String activity_id;
    private String pay_money;
    /**
     * Chooses order_type DEPOSIT over GOODSBUY in Pay, and sends the confirm and QR-code actions
     * through getRechargeOrder first.
     */
    private boolean isRecharge;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay;
    }

    /**
     * getStringExtra returns null for any missing extra, so a caller that omits OrderID or OrderSn
     * sends null values to the server later.
     */
    @Override
    protected void init() {
        OrderID = getIntent().getStringExtra("OrderID");
        OrderSn = getIntent().getStringExtra("OrderSn");
        activity_id = getIntent().getStringExtra("activity_id");
        pay_money = getIntent().getStringExtra("pay_money");
        isRecharge = getIntent().getBooleanExtra("isRecharge",false);
        tvPrice.setText(getIntent().getStringExtra("Price"));
        // For a recharge, the "pay_money" extra replaces the "Price" text that was set on the line
        // above.
        if (isRecharge){
            tvPrice.setText(getIntent().getStringExtra("pay_money"));
        }
    }

    /**
     * tpye maps to payment_method as follows: 1 gives wxpay.app, 2 gives alipay.native, and any
     * other value (3 here) gives wxpay.native. The same number later picks the SDK or the QR
     * branch in the callback. The showDialog call is matched by hideDialog in both callbacks.
     */
    private void Pay(int tpye) {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "payorder");
        object.addProperty("order_id", OrderID);
        if (isRecharge){
            object.addProperty("order_type", "DEPOSIT");
        }else {
            object.addProperty("order_type", "GOODSBUY");
        }

        if (tpye == 2) {
            object.addProperty("payment_method", "alipay.native");
        } else if (tpye == 1) {
            object.addProperty("payment_method", "wxpay.app");
        } else {
            object.addProperty("payment_method", "wxpay.native");
        }
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));

        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        object.addProperty("phonebrand", android.os.Build.BRAND);
        object.addProperty("phonetype", android.os.Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            // If the encoding throws, appname is left out of the request; UTF-8 is a charset that
            // every Java platform must support.
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            // The whole JSON is sent as one encrypted form field. If encryption throws, the map
            // stays empty and the post still goes out with no fields.
            map.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a network failure the dialog is only dismissed, and no message is shown.
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    // Any exception from decryption, parsing or a null nested field falls into the
                    // catch below and shows the same failure toast as a non-zero error.
                    String s = DesUtil.decrypt(response);

                    LogUtils.e(s);
                    // Stored in a field rather than a local, because wxpay() reads the prepay data
                    // from it without taking parameters.
                    alipayBean = new Gson().fromJson(s, AlipayBean.class);
                    if (alipayBean.getError() == 0) {
                        if (tpye == 1) {
                            wxpay();
                        } else if (tpye == 2) {
                            alipay(alipayBean.getData().getPrepay_data().getOrder_info());
                        } else {
                            // QR mode encodes codeUrl into a 400 by 400 bitmap, loads it into
                            // ivCode and makes the code panel visible.
                            Bitmap bitmap = CodeUtils.createImage(alipayBean.getData().getPrepay_data().getCodeUrl(), 400, 400, null);
                            Glide.with(PayActivity.this).load(bitmap).into(ivCode);
                            llCode.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.show("支付失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("支付失败");
                }
            }
        });
    }

    /**
     * Passes the server's order_info string unchanged to the Alipay SDK. Success and failure both
     * open PayResultActivity, with tpye set to 1 or 0. Cancel only shows a toast, so the user
     * stays on this screen.
     */
    private void alipay(String order_info) {
        AliPay aliPay = new AliPay();
        AlipayInfoImpli info = new AlipayInfoImpli();
        info.setOrderInfo(order_info);
        EasyPay.pay(aliPay, PayActivity.this, info, new IPayCallback() {
            @Override
            public void success() {
                show("支付成功");
                Intent intent = new Intent(PayActivity.this,PayResultActivity.class);
                intent.putExtra("tpye",1);
                startActivity(intent);
            }

            @Override
            public void failed(int i, String s) {
                ToastUtils.show("支付失败");
                Intent intent = new Intent(PayActivity.this,PayResultActivity.class);
                intent.putExtra("tpye",0);
                startActivity(intent);
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
            }
        });
    }

    /**
     * Copies each prepay_data field from the last response into the WeChat request. It returns
     * quietly if no response has been parsed yet. The numeric timestamp becomes a String by
     * joining it to "".
     */
    private void wxpay() {
        if (alipayBean == null) {
            return;
        }
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setTimestamp("" + alipayBean.getData().getPrepay_data().getTimeStamp());
        info.setSign(alipayBean.getData().getPrepay_data().getSign());
        info.setPrepayId(alipayBean.getData().getPrepay_data().getPrepayId());
        info.setPartnerid(alipayBean.getData().getPrepay_data().getPartnerId());
        info.setAppid(alipayBean.getData().getPrepay_data().getAppId());
        info.setNonceStr(alipayBean.getData().getPrepay_data().getNonceStr());
        info.setPackageValue(alipayBean.getData().getPrepay_data().getPackageValue());
        info.setExtData(alipayBean.getData().getPrepay_data().getExtData());
        EasyPay.pay(wxPay, PayActivity.this, info, new IPayCallback() {
            @Override
            public void success() {
                ToastUtils.show("支付成功");
                Intent intent = new Intent(PayActivity.this,PayResultActivity.class);
                intent.putExtra("tpye",1);
                startActivity(intent);
            }

            @Override
            public void failed(int i, String s) {
                Intent intent = new Intent(PayActivity.this,PayResultActivity.class);
                intent.putExtra("tpye",0);
                startActivity(intent);
                ToastUtils.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
            }
        });
    }

    /**
     * Holds the last parsed prepay response. It is shared between the callback in Pay and wxpay(),
     * and it is set before the error code is checked.
     */
    private AlipayBean alipayBean;

    /**
     * Each payment row and its checkbox fall into the same case. The three checkboxes are kept
     * mutually exclusive by hand, because each case sets all three.
     */
    @OnClick({R.id.llwei, R.id.llAli, R.id.llma, R.id.BtnConfirm, R.id.cb1, R.id.cb2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llwei:
            case R.id.cb1:
                PayType = 1;
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);

                llCode.setVisibility(View.GONE);
                break;
            case R.id.llAli:
            case R.id.cb2:
                PayType = 2;
                cb1.setChecked(false);
                cb2.setChecked(true);
                cb3.setChecked(false);
                llCode.setVisibility(View.GONE);
                break;
            // Choosing QR mode fetches a code at once instead of waiting for confirm. A goods
            // order calls Pay(3); a recharge creates the deposit order and then pays with PayType
            // 3.
            case R.id.llma:
                PayType = 3;
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(true);

                llCode.setVisibility(View.VISIBLE);

                if (isRecharge){
                    getRechargeOrder(activity_id,pay_money);
                }else {
                    Pay(3);
                }
                break;
            // Confirm uses the last chosen PayType, which is 1 (WeChat app) if the user never
            // changed it.
            case R.id.BtnConfirm:
                if (isRecharge){
                    getRechargeOrder(activity_id,pay_money);
                }else {
                    Pay(PayType);
                }

                break;
        }
    }

    /**
     * Creates a deposit order linked to the goods order and, if the server accepts it, starts Pay.
     * goods_order_id is read again from the Intent, not from OrderID, so it stays the original
     * goods id even after an earlier success has overwritten OrderID.
     */
    private void getRechargeOrder(String activity_id, String pay_money) {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "createdepositorder");
        object.addProperty("activity_id", activity_id);
        object.addProperty("pay_money", pay_money);
        object.addProperty("goods_order_id", getIntent().getStringExtra("OrderID"));
        object.addProperty("goods_order_sn", OrderSn);
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        object.addProperty("phonebrand", android.os.Build.BRAND);
        object.addProperty("phonetype", android.os.Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            map.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String s = DesUtil.decrypt(response);
                    LogUtils.e(s);
                    ReChargeOrderBean reChargeOrderBean = new Gson().fromJson(s, ReChargeOrderBean.class);
                    if (reChargeOrderBean.getError() == 0 ){
                        // For example, a returned order_id of 123 becomes "123", and Pay then
                        // sends it with order_type DEPOSIT and the current PayType.
                        OrderID =  String.valueOf(reChargeOrderBean.getData().getOrder_id());
                        Pay(PayType);
                    } else {
                        ToastUtils.show("支付失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("支付失败");
                }
            }
        });
    }
}
