/*
 * Shows a recharge screen: it loads deposit activities into a three-column price grid and an image
 * banner, page description blocks into a list, and the user's balance on every resume. Every
 * request takes the same path: build a JSON object with an "_action" and device fields, encrypt it
 * with DesUtil into a single "data" form field, POST it, then decrypt the reply and parse it with
 * Gson. Buying runs as a fixed chain: getRechargeOrder creates an order, its reply passes the
 * order id to Pay, and Pay's reply, stored in alipayBean, starts a wallet SDK through EasyPay. The
 * payType field is set by ChoicePayBus events and is read only when the order reply arrives, so it
 * picks both the payment_method sent and the SDK launched.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.PicAdapter;
import com.data.qingdd.Adapter.RechangeListAdapter;
import com.data.qingdd.Dialog.ChoicePayDialog;
import com.data.qingdd.Model.AlipayBean;
import com.data.qingdd.Model.ChoicePayBus;
import com.data.qingdd.Model.ReChargeOrderBean;
import com.data.qingdd.Model.RechargeListBean;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.Model.UserInfoBean;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.BannerImageLoader;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.StringUtils;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.inDetail)
    ImageView inDetail;
    @BindView(R.id.BtnBuy)
    QMUIRoundButton BtnBuy;
    @BindView(R.id.llChange)
    LinearLayout llChange;
    @BindView(R.id.rvGr)
    RecyclerView rvGr;
    @BindView(R.id.rvMag)
    RecyclerView rvMag;
    @BindView(R.id.ivAd)
    Banner mbanner;
    /**
     * Grid adapter whose items carry a pressed flag; the click listener keeps one of them pressed,
     * and BtnBuy orders whichever items are pressed.
     */
    private RechangeListAdapter rechangeListAdapter;
    /**
     * Activities whose type is not "4". This list is filled in step with bannerUrl, so a banner
     * click at position n orders bannerList entry n.
     */
    private List<RechargeListBean.DataBean> bannerList = new ArrayList<>();
    /**
     * Type "4" activities, each followed by its five derived price entries; handed to the grid
     * adapter. Nothing clears it, so every successful getList reply appends more entries.
     */
    private List<RechargeListBean.DataBean> dataList = new ArrayList<>();
    private PicAdapter msgAdapter;
    /**
     * Image URLs for the banner, kept index-aligned with bannerList.
     */
    private List<String> bannerUrl = new ArrayList<>();
    /**
     * Reply from the last payorder call. Despite the name, it holds prepay data for both wallets,
     * and wxpay reads its fields from here instead of taking arguments.
     */
    private AlipayBean alipayBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_rechagrge;
    }

    @Override
    protected void init() {
        // Three items per row in the price grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(RechargeActivity.this, 3);
        rvGr.setLayoutManager(gridLayoutManager);
        rechangeListAdapter = new RechangeListAdapter();
        rechangeListAdapter.bindToRecyclerView(rvGr);
        // Single-choice selection: the tapped row becomes pressed and every other row is cleared,
        // so BtnBuy normally finds exactly one pressed entry.
        rechangeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int j = 0; j < rechangeListAdapter.getData().size(); j++) {
                if (j == position) {
                    rechangeListAdapter.getData().get(j).setPress(true);
                } else {
                    rechangeListAdapter.getData().get(j).setPress(false);
                }
            }
            // A full refresh is needed because any number of rows may have changed state.
            rechangeListAdapter.notifyDataSetChanged();
        });
        // getList and getPage are both asynchronous and each shows the loading dialog, so their
        // replies can arrive in either order.
        getList();
        rvMag.setLayoutManager(new LinearLayoutManager(RechargeActivity.this));
        msgAdapter = new PicAdapter();
        msgAdapter.bindToRecyclerView(rvMag);
        getPage();
    }

    /**
     * Fetches the deposit activity list and splits it: non-"4" activities become banner images,
     * and each type "4" activity expands into six grid entries.
     */
    private void getList() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getdepositactivitylist");
        jsonObject.addProperty("appcode", "QINDD");
        // Asks for page 0 with size 20, so at most the first 20 activities are requested.
        jsonObject.addProperty("page_index", 0);
        jsonObject.addProperty("page_size", 20);
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);//生产厂商
        jsonObject.addProperty("phonebrand", android.os.Build.BRAND);//手机品牌
        jsonObject.addProperty("phonetype", android.os.Build.MODEL);//手机型号
        jsonObject.addProperty("phoneos", "ANDROID");//手机操作系统
        try {
            // URL-encodes the app name. If the charset were unsupported, the exception is only
            // printed and the request goes out without "appname".
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));// 应用名称
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            // If encryption throws, params stays empty and the POST is still sent with no "data"
            // field.
            String data = DesUtil.encrypt(jsonObject.toString());
            params.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.service.example/mapi/api_v2011.php?appcode=QINDD";
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // On network failure only the dialog is hidden; the grid and banner stay empty.
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String json = DesUtil.decrypt(response);
                    LogUtils.e(json);
                    RechargeListBean bean = new Gson().fromJson(json, RechargeListBean.class);
                    // An error code of 0 marks success; any other code leaves the screen unchanged
                    // without a message.
                    if (bean.getError() == 0) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // Calling equals on the activity type means a null type throws; the
                            // outer catch then stops processing the remaining items.
                            if (!bean.getData().get(i).getActivity_type().equals("4")) {
                                bannerList.add(bean.getData().get(i));
                                bannerUrl.add(bean.getData().get(i).getActivity_adimage());
                            } else {
                                // The server's own entry comes first, followed by its five copies.
                                dataList.add(bean.getData().get(i));
                                for (int j = 0; j < 5; j++) {
                                    // Each copy takes the type, money, give-away amount and id of
                                    // its source; give_away_money is copied unchanged for all
                                    // five.
                                    RechargeListBean.DataBean dataBean = new RechargeListBean.DataBean();
                                    dataBean.setActivity_type(bean.getData().get(i).getActivity_type());
                                    dataBean.setPay_money(bean.getData().get(i).getPay_money());
                                    dataBean.setGive_away_money(bean.getData().get(i).getGive_away_money());
                                    dataBean.setActivity_id(bean.getData().get(i).getActivity_id());
                                    // pay_money must parse as a double; a non-numeric value throws
                                    // NumberFormatException, which the outer catch absorbs.
                                    double aDouble = Double.parseDouble(dataBean.getPay_money());
                                    // Copies j = 0 to 4 pass 2, 3, 5, 10 and 20 to
                                    // StringUtils.countPrice, and the result is turned into a
                                    // string. For example, one type "4" activity yields six grid
                                    // entries: the original, then five entries built with those
                                    // factors in that order.
                                    if (j == 0) {
                                        dataBean.setPay_money("" + StringUtils.countPrice(aDouble, 2));
                                    } else if (j == 1) {
                                        dataBean.setPay_money("" + StringUtils.countPrice(aDouble, 3));
                                    } else if (j == 2) {
                                        dataBean.setPay_money("" + StringUtils.countPrice(aDouble, 5));
                                    } else if (j == 3) {
                                        dataBean.setPay_money("" + StringUtils.countPrice(aDouble, 10));
                                    } else if (j == 4) {
                                        dataBean.setPay_money("" + StringUtils.countPrice(aDouble, 20));
                                    }
                                    dataList.add(dataBean);
                                }
                                // Marks only index 0 as pressed. With two type "4" activities,
                                // dataList holds 12 entries after the second pass, and again only
                                // the first is pressed.
                                if (dataList.size() > 0) {
                                    for (int j = 0; j < dataList.size(); j++) {
                                        if (j == 0) {
                                            dataList.get(j).setPress(true);
                                        } else {
                                            dataList.get(j).setPress(false);
                                        }
                                    }
                                }
                                // Called once per type "4" activity inside the loop; the last call
                                // shows the whole accumulated list.
                                rechangeListAdapter.setNewData(dataList);
                            }
                        }
                        // The banner is wired and started only when at least one non-"4" activity
                        // arrived.
                        if (bannerList.size() > 0) {
                            mbanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // A banner tap orders that activity with its own id and server
                                    // money, using whatever payType is current.
                                    getRechargeOrder(bannerList.get(position).getActivity_id(), bannerList.get(position).getPay_money());
                                }
                            });
                            // Starts autoplay, changing images every 3000 ms.
                            mbanner.setImages(bannerUrl).setImageLoader(new BannerImageLoader()).setDelayTime(3000)
                                    .start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the detail of activity id "6" and only logs the decrypted reply; nothing on screen
     * changes.
     */
    private void getList2() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getdepositactivitydetail");
        jsonObject.addProperty("activity_id", "6");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("page_index", 0);
        jsonObject.addProperty("page_size", 20);
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);//生产厂商
        jsonObject.addProperty("phonebrand", android.os.Build.BRAND);//手机品牌
        jsonObject.addProperty("phonetype", android.os.Build.MODEL);//手机型号
        jsonObject.addProperty("phoneos", "ANDROID");//手机操作系统
        try {
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));// 应用名称
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            params.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.service.example/mapi/api_v2011.php?appcode=QINDD";
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String json = DesUtil.decrypt(response);
                    LogUtils.e(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 【提交充值订单】接口
     */
    private void getRechargeOrder(String a_id, String pay_money) {
        // The dialog shown here is hidden in both callbacks, before Pay shows its own.
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "createdepositorder");
        jsonObject.addProperty("activity_id", a_id);
        jsonObject.addProperty("pay_money", pay_money);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);//生产厂商
        jsonObject.addProperty("phonebrand", android.os.Build.BRAND);//手机品牌
        jsonObject.addProperty("phonetype", android.os.Build.MODEL);//手机型号
        jsonObject.addProperty("phoneos", "ANDROID");//手机操作系统
        try {
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));// 应用名称
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            params.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.service.example/mapi/api_v2011.php?appcode=QINDD";
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String json = DesUtil.decrypt(response);
                    LogUtils.e(json);
                    // The returned order id feeds Pay, which sends it to payorder together with
                    // the payment method for the current payType.
                    ReChargeOrderBean bean = new Gson().fromJson(json, ReChargeOrderBean.class);
                    if (bean.getError() == 0) {
                        show("提交充值订单");
                        // Reads payType at reply time, so a method change made while the order
                        // request is in flight still applies.
                        Pay(payType, String.valueOf(bean.getData().getOrder_id()));
                    } else {
                        // A nonzero error code and a parse failure (below) show the same failure
                        // toast.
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
     * Requests prepay data for a DEPOSIT order, then hands it to the matching wallet SDK.
     */
    private void Pay(int pay_type, String order_id) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "payorder");
        jsonObject.addProperty("order_id", order_id);
        jsonObject.addProperty("order_type", "DEPOSIT");
        // Maps the choice to a method name: 2 gives "alipay.native", 1 gives "wxpay.app", and any
        // other value gives "wxpay.native".
        if (pay_type == 2) {
            jsonObject.addProperty("payment_method", "alipay.native");
        } else if (pay_type == 1) {
            jsonObject.addProperty("payment_method", "wxpay.app");
        } else {
            jsonObject.addProperty("payment_method", "wxpay.native");
        }
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);//生产厂商
        jsonObject.addProperty("phonebrand", android.os.Build.BRAND);//手机品牌
        jsonObject.addProperty("phonetype", android.os.Build.MODEL);//手机型号
        jsonObject.addProperty("phoneos", "ANDROID");//手机操作系统
        try {
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));// 应用名称
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            params.put("data", data);
            // Logs the plaintext request before it leaves, for debugging.
            LogUtils.e(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.service.example/mapi/api_v2011.php?appcode=QINDD";
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String json = DesUtil.decrypt(response);
                    LogUtils.e(json);
                    // Stored in a field because wxpay reads its prepay values from here.
                    alipayBean = new Gson().fromJson(json, AlipayBean.class);
                    if (alipayBean.getError() == 0) {
                        // Only 1 and 2 launch an SDK; for any other pay_type the server call
                        // succeeds but no payment starts.
                        if (pay_type == 1) {
                            wxpay();
                        } else if (pay_type == 2) {
                            alipay(alipayBean.getData().getPrepay_data().getOrder_info());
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
     * Passes the server's order_info string unchanged to the AliPay SDK through EasyPay. Success
     * and failure both open PayResultActivity with "tpye" set to 1 or 0 and isRecharge true;
     * cancel only shows a toast.
     */
    private void alipay(String info) {
        AliPay alipay = new AliPay();
        AlipayInfoImpli alipayInfo = new AlipayInfoImpli();
        alipayInfo.setOrderInfo(info);
        EasyPay.pay(alipay, RechargeActivity.this, alipayInfo, new IPayCallback() {
            @Override
            public void success() {
                show("支付成功");
                Intent intent = new Intent(RechargeActivity.this, PayResultActivity.class);
                intent.putExtra("tpye", 1);
                intent.putExtra("isRecharge", true);
                startActivity(intent);
            }

            @Override
            public void failed(int errCode, String errMsg) {
                ToastUtils.show("支付失败");
                Intent intent = new Intent(RechargeActivity.this, PayResultActivity.class);
                intent.putExtra("tpye", 0);
                intent.putExtra("isRecharge", true);
                startActivity(intent);
            }

            @Override
            public void cancel() {
                ToastUtils.show("支付取消");
            }
        });
    }

    /**
     * Builds the WeChat Pay request from the eight prepay fields of the last payorder reply;
     * returns silently if no reply has been stored yet.
     */
    private void wxpay() {
        if (alipayBean == null) {
            return;
        }
        WXPay wxpay = WXPay.getInstance();
        WXPayInfoImpli wxPayInfo = new WXPayInfoImpli();
        // The timestamp is turned into a string by concatenation, since the setter takes text.
        wxPayInfo.setTimestamp("" + alipayBean.getData().getPrepay_data().getTimeStamp());
        wxPayInfo.setSign(alipayBean.getData().getPrepay_data().getSign());
        wxPayInfo.setPrepayId(alipayBean.getData().getPrepay_data().getPrepayId());
        wxPayInfo.setPartnerid(alipayBean.getData().getPrepay_data().getPartnerId());
        wxPayInfo.setAppid(alipayBean.getData().getPrepay_data().getAppId());
        wxPayInfo.setNonceStr(alipayBean.getData().getPrepay_data().getNonceStr());
        wxPayInfo.setPackageValue(alipayBean.getData().getPrepay_data().getPackageValue());
        wxPayInfo.setExtData(alipayBean.getData().getPrepay_data().getExtData());
        // Result handling matches alipay: success or failure opens PayResultActivity with "tpye" 1
        // or 0, and cancel only shows a toast.
        EasyPay.pay(wxpay, RechargeActivity.this, wxPayInfo, new IPayCallback() {
            @Override
            public void success() {
                ToastUtils.show("支付成功");
                Intent intent = new Intent(RechargeActivity.this, PayResultActivity.class);
                intent.putExtra("tpye", 1);
                intent.putExtra("isRecharge", true);
                startActivity(intent);
            }

            @Override
            public void failed(int errCode, String errMsg) {
                Intent intent = new Intent(RechargeActivity.this, PayResultActivity.class);
                intent.putExtra("tpye", 0);
                intent.putExtra("isRecharge", true);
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
     * One handler covers three views, dispatched on the clicked view id.
     */
    @OnClick({R.id.inDetail, R.id.BtnBuy,R.id.llChange})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llChange:
                // Opens the payment-method dialog with the current payType.
                new ChoicePayDialog(RechargeActivity.this,payType).show();
                break;
            case R.id.inDetail:
                // The detail icon opens MyCoinActivity.
                startActivity(MyCoinActivity.class);
                break;
            case R.id.BtnBuy:
                // Every pressed entry triggers its own order request; because grid taps keep one
                // entry pressed, normally one order is created, and an empty grid creates none.
                for (int i = 0; i < rechangeListAdapter.getData().size(); i++) {
                    if (rechangeListAdapter.getData().get(i).isPress()) {
                        getRechargeOrder(rechangeListAdapter.getData().get(i).getActivity_id(), rechangeListAdapter.getData().get(i).getPay_money());
                    }
                }
                break;
        }
    }

    @BindView(R.id.ivPay)
    ImageView ivPay;
    @BindView(R.id.tvPay)
    TextView tvPay;
    /**
     * Defaults to 1, so WeChat Pay is used until a ChoicePayBus event changes it.
     */
    private int payType=1;
    /**
     * 支付方式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CoinBus(ChoicePayBus choicePayBus) {
        if (choicePayBus.getType()==1){ //微信
            ivPay.setBackgroundResource(R.mipmap.weixinzhifu);
            tvPay.setText("微信支付");
            payType=1;
        }else{ //支付宝
            ivPay.setBackgroundResource(R.mipmap.zhifubaozhifu);
            tvPay.setText("支付宝支付");
            payType=2;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }
    /**
     * Loads the user's info and shows user_money in tvCoin. It opens no dialog, and a network
     * failure is ignored.
     */
    private void getDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getinfo");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);//生产厂商
        jsonObject.addProperty("phonebrand", android.os.Build.BRAND);//手机品牌
        jsonObject.addProperty("phonetype", android.os.Build.MODEL);//手机型号
        jsonObject.addProperty("phoneos", "ANDROID");//手机操作系统
        try {
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));// 应用名称
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            params.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.service.example/mapi/api_v2011.php?appcode=QINDD";
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Hides whatever dialog another request left showing, since this method shows none
                // of its own.
                hideDialog();
                try {
                    String json = DesUtil.decrypt(response);
                    UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
                    if (bean.getError() == 0) {
                        // The balance is shown only when the error code is 0.
                        tvCoin.setText(bean.getData().getUser_money());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Loads the page data for "007-RECHARGEPAGE" and fills the description list from its zones.
     */
    private void getPage() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("_action", "getpagedata");
            jsonObject.addProperty("appcode", "QINDD");
            jsonObject.addProperty("pagecode", "007-RECHARGEPAGE");
            jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
            jsonObject.addProperty("appver", "9.6.7");
            jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);//生产厂商
            jsonObject.addProperty("phonebrand", android.os.Build.BRAND);//手机品牌
            jsonObject.addProperty("phonetype", android.os.Build.MODEL);//手机型号
            jsonObject.addProperty("phoneos", "ANDROID");//手机操作系统
            try {
                jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));// 应用名称
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Unlike the other requests, encryption failure and JSON building share one try block
            // here; either way params may lack "data".
            String data = DesUtil.encrypt(jsonObject.toString());
            params.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.service.example/mapi/api_v2011.php?appcode=QINDD";
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String json = DesUtil.decrypt(response);
                    LogUtils.e(json);
                    TabHomeBean bean = new Gson().fromJson(json, TabHomeBean.class);
                    if (bean.getError() == 0) {
                        for (int i = 0; i < bean.getData().getZones().size(); i++) {
                            // Only zones coded "SHUOMING" with a non-empty block list are shown;
                            // if several match, the last one replaces the earlier ones.
                            if (bean.getData().getZones().get(i).getZone_code().equals("SHUOMING")) {
                                if (bean.getData().getZones().get(i).getBlocks().size() > 0) {
                                    msgAdapter.setNewData(bean.getData().getZones().get(i).getBlocks());
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
