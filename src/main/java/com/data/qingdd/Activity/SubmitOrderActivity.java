/*
 * Runs the order-confirmation screen for the shopping cart: it asks the server for a checkout
 * summary, shows the consignee, a strip of goods and the price lines, and lets the user change the
 * address, coupon, coins and add-on packages before submitting. Every request puts an action name
 * and device fields into a JSON object, encrypts it with DesUtil into a single "data" form field
 * and posts it to one endpoint; each response is decrypted, parsed with Gson and used only when
 * its error field is 0. Selections arrive as clicks or as EventBus events, and a checkout,
 * shipping or coupon recalculation leads to a CoinBus post, whose handler sends the coin request
 * that refreshes the totals again. The fields msubOrderBean, addressBean, bonus, surplus,
 * subbonus, subsurplus and PayAmount carry state between these asynchronous callbacks, and
 * submission sends subbonus and subsurplus exactly as the last coin or coupon response left them.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.HandAdapter;
import com.data.qingdd.Adapter.SubOrderAdapter;
import com.data.qingdd.Dialog.CoinDialog;
import com.data.qingdd.Dialog.CouponDialog;
import com.data.qingdd.Dialog.RechargePayDialog;
import com.data.qingdd.Dialog.SubGoodsListDialog;
import com.data.qingdd.Model.AddressLIstBean;
import com.data.qingdd.Model.ChargeTypeBus;
import com.data.qingdd.Model.CoinBus;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.HandBean;
import com.data.qingdd.Model.RechargeListBean;
import com.data.qingdd.Model.ShopCartBean;
import com.data.qingdd.Model.ShopIdBean;
import com.data.qingdd.Model.SubOrderBean;
import com.data.qingdd.Model.SubOrderChangeBean;
import com.data.qingdd.Model.SubResultBean;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderActivity extends BaseActivity {


    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.RvGoods)
    RecyclerView RvGoods;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.tvFree)
    TextView tvFree;
    @BindView(R.id.tvHeji)
    TextView tvHeji;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.RvYou)
    RecyclerView RvYou;
    @BindView(R.id.llCoin)
    LinearLayout llCoin;
    @BindView(R.id.BtnConfirm)
    QMUIRoundButton BtnConfirm;
    /**
     * Replaced by a new adapter on each successful checkout response whose goods list is non-null,
     * so its click listener always sees the latest msubOrderBean.
     */
    private SubOrderAdapter subOrderAdapter;
    /**
     * Latest checkout summary. It stays null until the first getOrder response parses; the coin
     * and coupon click handlers return early while it is null, and the coin, coupon and shipping
     * response handlers read your_surplus and bonus_list from it and write totals back into it.
     */
    private SubOrderBean msubOrderBean;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.llNoAdd)
    LinearLayout llNoAdd;
    /**
     * Lists add-on packages; each item's isPress flag means "this package is in the cart" and
     * drives both the toggle click and the removal pass on back press.
     */
    private HandAdapter handAdapter;
    @BindView(R.id.tvCoinTtile)
    TextView tvCoinTtile;
    @BindView(R.id.llGoodsList)
    QMUIRoundLinearLayout llGoodsList;
    @BindView(R.id.etRemark)
    EditText etRemark;
    /**
     * Consignee used by every request that sends an address. It is set either by the
     * address-selection event in getAddress or by copying the consignee out of a checkout
     * response; getOrder, getOrderbonus and getOrdersurplus only add the consignee block when it
     * is non-null.
     */
    private AddressLIstBean.DataBean addressBean;
    /**
     * Created on the first tap on the goods strip or list row and reused afterwards, with setData
     * handing it the newest msubOrderBean before each show.
     */
    private SubGoodsListDialog subGoodsListDialog;
    private CoinDialog coinDialog;
    /**
     * True when the last CoinBus carried a non-zero amount; passed into each new CoinDialog so the
     * dialog opens in the matching state.
     */
    private boolean isCoin;
    private CouponDialog couponDialog;
    private List<HandBean.DataBean.GoodsListBean> handList = new ArrayList<>();
    /**
     * Cart most recently fetched by deleteGoodIdgetCart to look up record ids; getCart and
     * getpackages work on their own local cart instead.
     */
    private ShopCartBean shopCartBean;
    private HandBean handBean;
    /**
     * Amount due from whichever of the checkout, shipping, coupon or coin responses arrived last.
     * The confirm button uses it to choose between submitting directly (zero) and checking
     * recharge offers first, and the recharge dialog receives it.
     */
    private double PayAmount;
    /**
     * Set by onBackPressed; from then on every removal callback counts deleteAmout down and the
     * activity finishes when it reaches 0.
     */
    private boolean isFinish;
    /**
     * Number of package removals still outstanding after back was pressed; incremented once per
     * pressed package in onBackPressed and decremented by whichever removal callback ends that
     * package's chain.
     */
    private int deleteAmout;
    /**
     * Payment choice last received through the ChargeTypeBus handler; subOrder only opens the
     * payment screen when it is non-null and adds recharge extras when its isRecharge is 1.
     */
    private ChargeTypeBus chargeTypeBus;
    /**
     * Set while scanning the recharge list: true once an entry with activity type "4" is found,
     * which means the recharge dialog was shown instead of submitting directly.
     */
    boolean isCharge = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_submitorder;
    }

    /**
     * Coupon selection: "-2" is the initial value before any coupon event, "-1" means the user
     * picked the entry without a type name (no coupon), anything else is a bonus id. getOrderbonus
     * sends an empty bonus for both "-2" and "-1", and the labels differ by case.
     */
    private String bonus = "-2";
    /**
     * Bonus and surplus the server reported in the order part of the last coin or coupon response;
     * sent unchanged with submitorder and still empty if no such response has succeeded.
     */
    private String subbonus = "";
    /**
     * Coin amount as text for the cartchangesurplus request, written by the CoinBus handler, e.g.
     * "0" or "25.5".
     */
    private String surplus = "";
    private String subsurplus = "";

    /**
     * Wires the two lists and the back arrow, installs the package toggle, then starts the cart
     * and checkout requests; both are independent network calls, so their responses may come back
     * in either order.
     */
    @Override
    protected void init() {


        // Goods in the order are shown as a horizontal strip of thumbnails; tapping any item or
        // the surrounding row opens the full goods dialog.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RvGoods.setLayoutManager(linearLayoutManager);

        RvYou.setLayoutManager(new LinearLayoutManager(this));
        handAdapter = new HandAdapter();
        handAdapter.bindToRecyclerView(RvYou);
        tpBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the arrow also removes pressed packages from the
                // cart before the screen closes.
                onBackPressed();
            }
        });
        // Tapping a package's child view flips its isPress flag at once and then adds or removes
        // it on the server; after a successful add or remove, getOrder and getCart reload the
        // totals and re-mark the package list from the real cart.
        handAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (handAdapter.getData().get(i).isPress()) {
                    handAdapter.getData().get(i).setPress(false);
                    handAdapter.notifyDataSetChanged();
                    // Removal needs the cart record id, not the package id, so it goes through a
                    // cart lookup first.
                    deleteGoodIdgetCart(handAdapter.getData().get(i).getPackage_id());
                } else {
                    handAdapter.getData().get(i).setPress(true);
                    handAdapter.notifyDataSetChanged();
                    AddShop(handAdapter.getData().get(i).getPackage_id());
                }
            }
        });

        getCart();
        getOrder();

    }

    @Override
    public void onBackPressed() {
        // Switches the removal callbacks into countdown mode before any removal is started.
        isFinish = true;
        // selected packages are removed from the cart before leaving; finish happens once all removals returned
        for (int i = 0; i < handAdapter.getData().size(); i++) {
            if (handAdapter.getData().get(i).isPress()) {
                deleteAmout++;
                deleteGoodIdgetCart(handAdapter.getData().get(i).getPackage_id());
            }
        }

        // No package was pressed, so nothing is pending and the screen can close immediately;
        // otherwise the last removal callback calls finish.
        if (deleteAmout == 0) {
            finish();
        }
    }

    /**
     * Asks the server for the checkout summary (action cartcheckout) and rebuilds the whole screen
     * from it: address section, goods strip, price lines, coin request, coupon and coin colours,
     * and an automatic shipping choice when none is set.
     */
    private void getOrder() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "cartcheckout");
        object.addProperty("direct_shopping", 0);
        // With a known address the consignee block is sent so totals and shipping are computed for
        // it; without one the server is expected to answer with its own default, which the
        // response handler copies back.
        if (addressBean != null) {
            object.addProperty("is_new", 1);
            JsonObject address = new JsonObject();
            address.addProperty("address_id", addressBean.getAddress_id());
            address.addProperty("country", addressBean.getCountry());
            address.addProperty("province", addressBean.getProvince());
            address.addProperty("city", addressBean.getCity());
            address.addProperty("district", addressBean.getDistrict());

            // Only the consignee name and street address are URL-encoded as UTF-8; if encoding
            // throws, the two fields are simply left out of the block and the request still goes
            // out.
            try {
                address.addProperty("consignee", URLEncoder.encode(addressBean.getConsignee(), "utf-8"));
                address.addProperty("address", URLEncoder.encode(addressBean.getAddress(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            address.addProperty("zipcode", addressBean.getZipcode());
            address.addProperty("tel", addressBean.getTel());
            address.addProperty("mobile", addressBean.getMobile());
            object.add("consignee", address);
        } else {
            object.addProperty("is_new", 1);
        }

        // Same app and device fields as in the other requests, taken from Build and
        // Constants.get_app_channel.
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            // If encryption throws, params stays empty and the post is still sent without a "data"
            // field; the response will then usually fail to decrypt or parse and be dropped in the
            // catch.
            params.put("data", DesUtil.encrypt(object.toString()));
            LogUtils.e(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                // The progress dialog is hidden first, so it closes even when decryption or
                // parsing below throws and is swallowed by the catch.
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    msubOrderBean = new Gson().fromJson(decrypt, SubOrderBean.class);
                    if (msubOrderBean.getError() == 0) {
                        // No consignee in the response shows the "add an address" row; the confirm
                        // button checks that row's visibility to refuse submission without an
                        // address.
                        if (msubOrderBean.getData().getConsignee() == null) {
                            llNoAdd.setVisibility(View.VISIBLE);
                            llAdd.setVisibility(View.GONE);
                        } else {
                            llNoAdd.setVisibility(View.GONE);
                            llAdd.setVisibility(View.VISIBLE);
                            tvName.setText(msubOrderBean.getData().getConsignee().getConsignee());
                            // Coin title shows the user's coin balance from your_surplus.
                            tvCoinTtile.setText("金币(共" + msubOrderBean.getData().getYour_surplus() + "," + "可抵扣" + msubOrderBean.getData().getYour_surplus() + "元" + "）");
                            // The address line is only replaced when a province name is present,
                            // otherwise the previous text stays.
                            if (StringUtils.isNotEmpty(msubOrderBean.getData().getConsignee().getProvince_name())) {
                                tvAddress.setText(msubOrderBean.getData().getConsignee().getProvince_name() + msubOrderBean.getData().getConsignee().getCity_name() + msubOrderBean.getData().getConsignee().getDistrict_name() + msubOrderBean.getData().getConsignee().getAddress());
                            }

                            // The server's consignee is copied into addressBean so the shipping,
                            // coupon, coin and submit requests send the same address the server
                            // just used.
                            if (addressBean == null) {
                                addressBean = new AddressLIstBean.DataBean();
                            }
                            addressBean.setAddress_id(msubOrderBean.getData().getConsignee().getAddress_id());
                            addressBean.setConsignee(msubOrderBean.getData().getConsignee().getConsignee());
                            addressBean.setCountry(msubOrderBean.getData().getConsignee().getCountry());
                            addressBean.setProvince(msubOrderBean.getData().getConsignee().getProvince());
                            addressBean.setCity(msubOrderBean.getData().getConsignee().getCity());
                            addressBean.setDistrict(msubOrderBean.getData().getConsignee().getDistrict());

                            addressBean.setAddress(msubOrderBean.getData().getConsignee().getAddress());
                            addressBean.setZipcode(msubOrderBean.getData().getConsignee().getZipcode());
                            addressBean.setTel(msubOrderBean.getData().getConsignee().getTel());
                            addressBean.setMobile(msubOrderBean.getData().getConsignee().getMobile());
                        }


                        if (msubOrderBean.getData().getGoods_list() != null) {
                            // A fresh adapter is bound on each checkout response so the strip and
                            // its listener reflect the newly parsed bean.
                            subOrderAdapter = new SubOrderAdapter();
                            subOrderAdapter.bindToRecyclerView(RvGoods);
                            // Creates the goods dialog once and afterwards only refreshes its
                            // data, so repeated taps reuse one dialog instance.
                            subOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
                                if (subGoodsListDialog == null) {
                                    subGoodsListDialog = new SubGoodsListDialog(SubmitOrderActivity.this, msubOrderBean);
                                } else {
                                    subGoodsListDialog.setData(msubOrderBean);

                                }
                                subGoodsListDialog.show();
                            });
                            subOrderAdapter.setNewData(msubOrderBean.getData().getGoods_list());
                            tvOrderNum.setText("共" + msubOrderBean.getData().getGoods_list().size() + "件宝贝");
                            llGoodsList.setOnClickListener(view -> {
                                if (subGoodsListDialog == null) {
                                    subGoodsListDialog = new SubGoodsListDialog(SubmitOrderActivity.this, msubOrderBean);
                                } else {
                                    subGoodsListDialog.setData(msubOrderBean);

                                }
                                subGoodsListDialog.show();
                            });
                        }

                        tvHeji.setText(StringUtils.Money("" + msubOrderBean.getData().getTotal().getGoods_price()));
                        tvTotal.setText(StringUtils.Money("" + msubOrderBean.getData().getTotal().getAmount()));
                        // PayAmount follows the displayed total so the confirm button decides on
                        // the same number the user sees.
                        PayAmount = msubOrderBean.getData().getTotal().getAmount();
                        tvFree.setText(StringUtils.Money("" + msubOrderBean.getData().getTotal().getShipping_fee()));
                        // when a shipping is picked below, ChangeShipId's answer posts CoinBus itself
                        boolean pickShipping = msubOrderBean.getData().getOrder().getShipping_id().equals("0")
                                && msubOrderBean.getData().getShipping_list().size() > 0;
                        if (!pickShipping) {
                            // Coins used are capped at the amount due: with your_surplus 30 and
                            // amount 25.5 the event carries 25.5; with your_surplus 10 it carries
                            // 10. The CoinBus handler then sends the coin request that recomputes
                            // the totals.
                            if (msubOrderBean.getData().getYour_surplus() > msubOrderBean.getData().getTotal().getAmount()) {
                                EventBus.getDefault().post(new CoinBus(msubOrderBean.getData().getTotal().getAmount()));
                            } else {
                                EventBus.getDefault().post(new CoinBus(msubOrderBean.getData().getYour_surplus()));
                            }
                        }

                        // Red marks a discount that is in effect, dark grey means none.
                        if (msubOrderBean.getData().getTotal().getBonus() > 0) {
                            tvCoupon.setTextColor(Color.parseColor("#E53028"));
                        } else {
                            tvCoupon.setTextColor(Color.parseColor("#333333"));
                        }
                        if (msubOrderBean.getData().getTotal().getSurplus() > 0) {
                            tvCoin.setTextColor(Color.parseColor("#E53028"));
                        } else {
                            tvCoin.setTextColor(Color.parseColor("#333333"));
                        }

                        // The coupon value is only written when positive; otherwise the label
                        // keeps whatever text an earlier response set, and the no-coupon text
                        // below overrides both.
                        if (msubOrderBean.getData().getTotal().getBonus() > 0) {
                            tvCoupon.setText(StringUtils.Money("" + msubOrderBean.getData().getTotal().getBonus()));
                        }
                        tvCoin.setText("-" + StringUtils.Money("" + msubOrderBean.getData().getTotal().getSurplus()));
                        if (bonus.equals("-1")) {
                            tvCoupon.setText("不使用优惠券");
                        }

                        // A shipping id of "0" with a non-empty list makes the first listed
                        // shipping method the choice; its response then updates the totals and
                        // posts the coin event in place of the one skipped above.
                        if (msubOrderBean.getData().getOrder().getShipping_id().equals("0")) {
                            if (msubOrderBean.getData().getShipping_list().size() > 0) {
                                String shipping_id = msubOrderBean.getData().getShipping_list().get(0).getShipping_id();
                                ChangeShipId(shipping_id);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
    }

    /**
     * Fetches the first page of up to 20 deposit activities (action getdepositactivitylist) to
     * decide how the confirm button continues: show a recharge offer or submit directly.
     */
    private void getReChargeData() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getdepositactivitylist");
        object.addProperty("appcode", "QINDD");
        object.addProperty("page_index", 0);
        object.addProperty("page_size", 20);

        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    RechargeListBean rechargeListBean = new Gson().fromJson(decrypt, RechargeListBean.class);
                    if (rechargeListBean.getError() == 0) {
                        isCharge = false;
                        // Only the first entry of activity type "4" counts; the loop stops there
                        // so at most one recharge dialog opens per confirm tap.
                        for (int i = 0; i < rechargeListBean.getData().size(); i++) {
                            if (rechargeListBean.getData().get(i).getActivity_type().equals("4")) {
                                isCharge = true;
                                // The dialog receives the current amount due and the whole
                                // activity list.
                                new RechargePayDialog(SubmitOrderActivity.this, PayAmount, rechargeListBean).show();
                                break;
                            }
                        }
                        // no recharge offer: pay the order directly, as the offer's default does
                        if (!isCharge) {
                            // Calls the event handler method directly rather than posting, so the
                            // order is submitted right away with a choice whose isRecharge is 2
                            // and carries no activity or money.
                            ChargeTypeBus(new ChargeTypeBus(2, null, null));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
    }
    /**
     * Submits the order (action submitorder) with the address, remark, coupon and coin values from
     * the last recalculation, then moves to the result screen for a free order or to the payment
     * screen otherwise.
     */
    private void subOrder() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "submitorder");
        JsonObject address = new JsonObject();
        // addressBean is read here without a null check; the confirm button only reaches this
        // after the address row is visible, which happens only once addressBean has been filled.
        address.addProperty("address_id", addressBean.getAddress_id());
        address.addProperty("country", addressBean.getCountry());
        address.addProperty("province", addressBean.getProvince());
        address.addProperty("city", addressBean.getCity());
        address.addProperty("district", addressBean.getDistrict());

        try {
            address.addProperty("consignee", URLEncoder.encode(addressBean.getConsignee(), "utf-8"));
            address.addProperty("address", URLEncoder.encode(addressBean.getAddress(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        address.addProperty("zipcode", addressBean.getZipcode());
        address.addProperty("tel", addressBean.getTel());
        address.addProperty("mobile", addressBean.getMobile());
        object.add("consignee", address);

        try {
            // The remark is URL-encoded as UTF-8 like the address text; an empty field sends an
            // empty string.
            object.addProperty("postscript", URLEncoder.encode(etRemark.getText().toString(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // These carry the server's own order values from the last coin or coupon response, so the
        // submitted order matches the totals on screen; both are empty strings if no such response
        // succeeded.
        object.addProperty("bonus", subbonus);
        object.addProperty("surplus", subsurplus);
        object.addProperty("shipping_id", 6);
        object.addProperty("directshopping", 0);
        object.addProperty("extension_code", 0);
        object.addProperty("extension_id", 0);
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    SubResultBean subResultBean = new Gson().fromJson(decrypt, SubResultBean.class);
                    if (subResultBean.getError() == 0) {

                        Intent intent = new Intent(SubmitOrderActivity.this, PayActivity.class);
                        // Order id and serial number are turned into strings by concatenation, so
                        // numeric ids arrive as text on the payment screen.
                        intent.putExtra("OrderID", subResultBean.getData().getOrder().getOrder_id() + "");
                        intent.putExtra("OrderSn", subResultBean.getData().getOrder().getOrder_sn() + "");
                        intent.putExtra("Price", subResultBean.getData().getOrder().getOrder_amount());
                        // The amount is matched as text, so only the spellings "0.00" and "0"
                        // count as a free order; such an order skips payment and opens the result
                        // screen with "tpye" set to 1.
                        if (subResultBean.getData().getOrder().getOrder_amount().equals("0.00") || subResultBean.getData().getOrder().getOrder_amount().equals("0")) {
                            Intent intent4 = new Intent(SubmitOrderActivity.this, PayResultActivity.class);
                            intent4.putExtra("tpye", 1);
                            startActivity(intent4);
                            finish();
                        } else {
                            isCharge = false;
                            // Without a stored payment choice nothing opens and the screen stays
                            // as it is; with one, recharge extras are added only when isRecharge
                            // is 1, e.g. the direct path's value 2 sends just the order id, serial
                            // and price.
                            if (chargeTypeBus != null) {
                                if (chargeTypeBus.getIsRecharge() == 1) {
                                    intent.putExtra("isRecharge", true);
                                    intent.putExtra("activity_id", chargeTypeBus.getActivity_id());
                                    intent.putExtra("pay_money", chargeTypeBus.getPay_money());
                                }
                                startActivity(intent);
                                finish();
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
    }


    /**
     * Selects a shipping method (action cartselectshipping) for the current address and refreshes
     * the price lines from the answer, in the same way as the checkout response does.
     */
    private void ChangeShipId(String shipping_id) {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "cartselectshipping");
        object.addProperty("shipping_id", shipping_id);
        JsonObject address = new JsonObject();

        // Unlike the coupon and coin requests, the consignee block is always sent here and
        // addressBean is dereferenced directly, so it must already be set when this runs.
        address.addProperty("address_id", addressBean.getAddress_id());
        address.addProperty("country", addressBean.getCountry());
        address.addProperty("province", addressBean.getProvince());
        address.addProperty("city", addressBean.getCity());
        address.addProperty("district", addressBean.getDistrict());


        try {
            address.addProperty("consignee", URLEncoder.encode(addressBean.getConsignee(), "utf-8"));
            address.addProperty("address", URLEncoder.encode(addressBean.getAddress(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        address.addProperty("zipcode", addressBean.getZipcode());
        address.addProperty("tel", addressBean.getTel());
        address.addProperty("mobile", addressBean.getMobile());
        object.add("consignee", address);


        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);

                    ShopIdBean shopIdBean = new Gson().fromJson(decrypt, ShopIdBean.class);
                    if (shopIdBean.getError() == 0) {

                        tvHeji.setText(StringUtils.Money("" + shopIdBean.getData().getTotal().getGoods_price()));
                        tvTotal.setText(StringUtils.Money("" + shopIdBean.getData().getTotal().getAmount()));
                        PayAmount = shopIdBean.getData().getTotal().getAmount();
                        tvFree.setText(StringUtils.Money("" + shopIdBean.getData().getTotal().getShipping_fee()));
                        // Coins are capped by the new amount, which now includes the shipping fee:
                        // your_surplus 50 with amount 42 posts 42, your_surplus 20 posts 20; the
                        // CoinBus handler then recomputes with that coin value.
                        if (msubOrderBean.getData().getYour_surplus() > shopIdBean.getData().getTotal().getAmount()) {
                            EventBus.getDefault().post(new CoinBus(shopIdBean.getData().getTotal().getAmount()));
                        } else {
                            EventBus.getDefault().post(new CoinBus(msubOrderBean.getData().getYour_surplus()));
                        }
                        if (shopIdBean.getData().getTotal().getBonus() > 0) {
                            tvCoupon.setTextColor(Color.parseColor("#E53028"));
                        } else {
                            tvCoupon.setTextColor(Color.parseColor("#333333"));
                        }
                        if (shopIdBean.getData().getTotal().getSurplus() > 0) {
                            tvCoin.setTextColor(Color.parseColor("#E53028"));
                        } else {
                            tvCoin.setTextColor(Color.parseColor("#333333"));
                        }
                        // As in getOrder, a zero coupon value leaves the previous coupon text in
                        // place.
                        if (shopIdBean.getData().getTotal().getBonus() > 0) {
                            tvCoupon.setText(StringUtils.Money("" + shopIdBean.getData().getTotal().getBonus()));
                        }
                        tvCoin.setText("-" + StringUtils.Money("" + shopIdBean.getData().getTotal().getSurplus()));
                        if (bonus.equals("-1")) {
                            tvCoupon.setText("不使用优惠券");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );

    }

    /**
     * Receives the payment choice on the main thread, whether posted on the EventBus or called
     * directly from the recharge check, stores it for subOrder and submits the order at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChargeTypeBus(ChargeTypeBus chargeTypeBus) {
        this.chargeTypeBus = chargeTypeBus;
        if (chargeTypeBus != null) {
            subOrder();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(AddressLIstBean.DataBean addressBean) {
        llNoAdd.setVisibility(View.GONE);
        llAdd.setVisibility(View.VISIBLE);
        this.addressBean = addressBean;
        tvName.setText(addressBean.getConsignee());
        // Text is built from the names in the event, without the province-name check used for the
        // server's consignee.
        tvAddress.setText(addressBean.getProvince_name() + addressBean.getCity_name() + addressBean.getDistrict_name() + addressBean.getAddress());
        getOrder();
    }


    @OnClick({R.id.llAdd, R.id.BtnConfirm, R.id.llNoAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both address rows open the address list with "mindex" 1; the chosen address comes
            // back through getAddress.
            case R.id.llNoAdd:
            case R.id.llAdd:
                Intent intent = new Intent(this, MyAddressListActivity.class);
                intent.putExtra("mindex", 1);
                startActivity(intent);
                break;
            case R.id.BtnConfirm:
                // The "no address" row being visible is the sign that no consignee is known, so
                // submission is refused with a prompt.
                if (llNoAdd.getVisibility() == View.VISIBLE) {
                    show("请填写收货地址");
                    return;
                }
                // A zero amount due goes straight to submission, skipping the recharge offer
                // check; chargeTypeBus is not set on this path.
                if (PayAmount == 0) {
                    subOrder();
                } else {
                    getReChargeData();
                }

                break;
            default:
                break;
        }
    }

    @OnClick(R.id.llCoin)
    public void onViewClicked() {
        // Nothing to show until the checkout summary has loaded.
        if (msubOrderBean == null) {
            return;
        }

        // A new dialog is built each time with the current bean and coin state instead of reusing
        // the previous one.
        coinDialog = new CoinDialog(this, msubOrderBean, isCoin);
        coinDialog.show();

    }

    @OnClick(R.id.llInvoice)
    public void llInvoice() {
        // Opens PicActivity with the codes "FAPIAO" and "ORDER", the same way it is opened
        // elsewhere for a page of pictures.
        Intent intent = new Intent(this, PicActivity.class);
        intent.putExtra("mCode", "FAPIAO");
        intent.putExtra("pagecode", "ORDER");
        startActivity(intent);
    }

    @OnClick(R.id.llCoupon)
    public void llCoupon() {
        // The coupon dialog opens only when a checkout summary exists and its coupon list has at
        // least one entry; otherwise the tap does nothing.
        if (msubOrderBean == null) {
            return;
        }
        if (msubOrderBean.getData().getBonus_list() == null) {
            return;
        }
        if (msubOrderBean.getData().getBonus_list().size() == 0) {
            return;
        }
        couponDialog = new CouponDialog(this, msubOrderBean);
        // The dialog is told the current selection, including the "-1" and "-2" sentinels.
        couponDialog.setBonid(bonus);
        couponDialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CoinBus(CoinBus coinBus) {
        if (coinBus.getCoin() == 0) {
            surplus = "0";
            isCoin = false;
            getOrdersurplus();
        } else {
            surplus = "" + coinBus.getCoin();
            isCoin = true;
            getOrdersurplus();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CoinBus(SubOrderBean.DataBean.BonusListBean couponBean) {
        // a coupon without a type name stands for "no coupon"
        if (StringUtils.isEmpty(couponBean.getType_name())) {
            bonus = "-1";
        } else {
            bonus = couponBean.getBonus_id();
        }
        getOrderbonus();
    }

    /**
     * Applies the coupon choice (action cartselectbonus) and refreshes the price lines; the
     * address block is added only when addressBean is known.
     */
    private void getOrderbonus() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "cartselectbonus");
        // Both sentinels mean no coupon to the server, so an empty bonus is sent for "-1" and "-2"
        // alike.
        if (bonus.equals("-1") || bonus.equals("-2")) {
            object.addProperty("bonus", "");
        } else {
            object.addProperty("bonus", bonus);
        }

        if (addressBean != null) {
            JsonObject address = new JsonObject();
            address.addProperty("address_id", addressBean.getAddress_id());
            address.addProperty("country", addressBean.getCountry());
            address.addProperty("province", addressBean.getProvince());
            address.addProperty("city", addressBean.getCity());
            address.addProperty("district", addressBean.getDistrict());

            try {
                address.addProperty("consignee", URLEncoder.encode(addressBean.getConsignee(), "utf-8"));
                address.addProperty("address", URLEncoder.encode(addressBean.getAddress(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            address.addProperty("zipcode", addressBean.getZipcode());
            address.addProperty("tel", addressBean.getTel());
            address.addProperty("mobile", addressBean.getMobile());
            object.add("consignee", address);
        }

        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    SubOrderChangeBean subOrderChangeBean = new Gson().fromJson(decrypt, SubOrderChangeBean.class);
                    if (subOrderChangeBean.getError() == 0) {
                        tvHeji.setText(StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getGoods_price()));
                        tvTotal.setText(StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getAmount()));
                        PayAmount = subOrderChangeBean.getData().getTotal().getAmount();
                        tvFree.setText(StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getShipping_fee()));
                        // Here the coupon line always shows the value with a minus sign, even when
                        // it is 0, unless the no-coupon text replaces it.
                        tvCoupon.setText("-" + StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getBonus()));
                        if (bonus.equals("-1")) {
                            tvCoupon.setText("不使用优惠券");
                        }
                        // Here the coin cap is the goods price rather than the amount due:
                        // your_surplus 100 with goods price 80 posts 80, your_surplus 30 posts 30;
                        // the CoinBus handler then sends the coin request.
                        if (msubOrderBean.getData().getYour_surplus() > subOrderChangeBean.getData().getTotal().getGoods_price()) {
                            EventBus.getDefault().post(new CoinBus(subOrderChangeBean.getData().getTotal().getGoods_price()));
                        } else {
                            EventBus.getDefault().post(new CoinBus(msubOrderBean.getData().getYour_surplus()));
                        }


                        tvCoin.setText("-" + StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getSurplus()));


                        // Kept for subOrder so the submitted coupon and coin values are the ones
                        // the server just confirmed.
                        subbonus = "" + subOrderChangeBean.getData().getOrder().getBonus();
                        subsurplus = "" + subOrderChangeBean.getData().getOrder().getSurplus();


                        if (subOrderChangeBean.getData().getTotal().getBonus() > 0) {
                            tvCoupon.setTextColor(Color.parseColor("#E53028"));
                        } else {
                            tvCoupon.setTextColor(Color.parseColor("#333333"));
                        }
                        if (subOrderChangeBean.getData().getTotal().getSurplus() > 0) {
                            tvCoin.setTextColor(Color.parseColor("#E53028"));
                        } else {
                            tvCoin.setTextColor(Color.parseColor("#333333"));
                        }
                        // Writes the amount before coin deduction back into the stored checkout
                        // bean, e.g. amount 60 with surplus 20 stores 80.
                        msubOrderBean.getData().getTotal().setAmount(subOrderChangeBean.getData().getTotal().getAmount() + subOrderChangeBean.getData().getTotal().getSurplus());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
    }

    /**
     * Applies the coin amount in surplus (action cartchangesurplus) and refreshes every price
     * line; this is the last request in each recalculation chain and posts no further event.
     */
    private void getOrdersurplus() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "cartchangesurplus");
        // The surplus text is sent as built by the CoinBus handler, e.g. "10.0"; before any
        // CoinBus it is an empty string.
        object.addProperty("surplus", surplus);
        if (addressBean != null) {
            JsonObject address = new JsonObject();
            address.addProperty("address_id", addressBean.getAddress_id());
            address.addProperty("country", addressBean.getCountry());
            address.addProperty("province", addressBean.getProvince());
            address.addProperty("city", addressBean.getCity());
            address.addProperty("district", addressBean.getDistrict());

            try {
                address.addProperty("consignee", URLEncoder.encode(addressBean.getConsignee(), "utf-8"));
                address.addProperty("address", URLEncoder.encode(addressBean.getAddress(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            address.addProperty("zipcode", addressBean.getZipcode());
            address.addProperty("tel", addressBean.getTel());
            address.addProperty("mobile", addressBean.getMobile());
            object.add("consignee", address);
        }

        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    SubOrderChangeBean subOrderChangeBean = new Gson().fromJson(decrypt, SubOrderChangeBean.class);
                    if (subOrderChangeBean.getError() == 0) {
                        tvHeji.setText(StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getGoods_price()));
                        tvTotal.setText(StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getAmount()));
                        PayAmount = subOrderChangeBean.getData().getTotal().getAmount();
                        tvFree.setText(StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getShipping_fee()));
                        // The coupon line is first set to the server's coupon value and then
                        // replaced by a label in the sentinel cases below.
                        tvCoupon.setText("-" + StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getBonus()));
                        if (bonus.equals("-1")) {
                            tvCoupon.setText("不使用优惠券");
                        }
                        // With no coupon picked yet, the label only says whether the checkout
                        // summary listed any coupons: a non-empty list shows the "coupons
                        // available" text, otherwise the "none available" text.
                        if (bonus.equals("-2")) {
                            if (msubOrderBean.getData().getBonus_list() != null && msubOrderBean.getData().getBonus_list().size() != 0) {
                                tvCoupon.setText("有可用优惠券");
                            } else {
                                tvCoupon.setTextColor(Color.parseColor("#333333"));
                                tvCoupon.setText("无可用优惠券");
                            }

                        }
                        tvCoin.setText("-" + StringUtils.Money("" + subOrderChangeBean.getData().getTotal().getSurplus()));

                        // Stored for submission, as in the coupon response.
                        subbonus = "" + subOrderChangeBean.getData().getOrder().getBonus();
                        subsurplus = "" + subOrderChangeBean.getData().getOrder().getSurplus();


                        if (subOrderChangeBean.getData().getTotal().getBonus() > 0) {
                            tvCoupon.setTextColor(Color.parseColor("#E53028"));
                        } else {
                            tvCoupon.setTextColor(Color.parseColor("#333333"));
                        }
                        if (subOrderChangeBean.getData().getTotal().getSurplus() > 0) {
                            tvCoin.setTextColor(Color.parseColor("#E53028"));
                        } else {
                            tvCoin.setTextColor(Color.parseColor("#333333"));
                        }
                        // The stored checkout bean's surplus total is overwritten with this
                        // response's amount.
                        msubOrderBean.getData().getTotal().setSurplus(subOrderChangeBean.getData().getTotal().getAmount());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );

    }


    /**
     * Loads the add-on packages (action getpackages) and marks each one already in the given cart
     * as pressed before handing the list to the adapter.
     */
    private void getpackages(ShopCartBean shopCartBean) {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getpackages");
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    handBean = new Gson().fromJson(decrypt, HandBean.class);
                    if (handBean.getError() == 0) {
                        // mark packages that are already in the cart
                        for (int i = 0; i < shopCartBean.getData().getGoods_list().size(); i++) {
                            for (int j = 0; j < handBean.getData().size(); j++) {
                                if (handBean.getData().get(j).getPackage_id().equals(shopCartBean.getData().getGoods_list().get(i).getGoods_id())) {
                                    handBean.getData().get(j).setPress(true);
                                }
                            }
                        }
                        // The adapter gets the freshly parsed list, so flags set by earlier taps
                        // are replaced by the server's cart state.
                        handAdapter.setNewData(handBean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
    }

    /**
     * Adds one unit of a package to the cart (action addtocart, goods_is_package 1, no parent or
     * attributes) and on success reloads both the checkout totals and the package marks.
     */
    private void AddShop(String goodsId) {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "addtocart");
        object.addProperty("goods_id", goodsId);
        object.addProperty("goods_parent_id", 0);
        object.addProperty("goods_number", 1);
        object.addProperty("goods_attr_id", "");
        object.addProperty("goods_is_package", 1);
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    Gbean gbean = new Gson().fromJson(decrypt, Gbean.class);
                    if (gbean.getError() == 0) {
                        getOrder();
                        getCart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
    }

    /**
     * Removes one cart record by its record id (action removecart); on success it reloads totals
     * and packages, and during the back-press removal pass it also counts down deleteAmout.
     */
    private void deletegoods(String rec_id) {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "removecart");
        object.addProperty("rec_id", rec_id);
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                // A failed removal still counts as finished, so one network error cannot keep the
                // screen from closing.
                if (isFinish && --deleteAmout == 0) finish();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    Gbean gbean = new Gson().fromJson(decrypt, Gbean.class);
                    if (gbean.getError() == 0) {
                        getOrder();
                        getCart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The countdown runs after the try block, so it also happens when the response
                // failed to decrypt, failed to parse or carried an error.
                if (isFinish) {
                    deleteAmout--;
                    if (deleteAmout == 0) {
                        finish();
                    }

                }
            }
        }
        );

    }

    /**
     * Fetches the current cart (action getcartgoods) to find the record id of the given package,
     * then removes it through deletegoods, whose callback takes over the countdown.
     */
    private void deleteGoodIdgetCart(String deleteGoodId) {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getcartgoods");
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // No cart means no deletegoods call, so this callback has to end the package's
                // countdown itself.
                hideDialog();
                if (isFinish && --deleteAmout == 0) finish();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                boolean found = false;
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    shopCartBean = new Gson().fromJson(decrypt, ShopCartBean.class);
                    if (shopCartBean.getError() == 0) {
                        // find the cart record of the package and remove it
                        for (int i = 0; i < shopCartBean.getData().getGoods_list().size(); i++) {
                            if (deleteGoodId.equals(shopCartBean.getData().getGoods_list().get(i).getGoods_id())) {
                                found = true;
                                deletegoods(shopCartBean.getData().getGoods_list().get(i).getRec_id());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If no matching record was found or the response could not be used, no
                // deletegoods will run, so this callback counts down instead; e.g. two pressed
                // packages with one missing from the cart: this path takes the count from 2 to 1
                // and the other package's deletegoods takes it to 0 and finishes.
                if (!found && isFinish && --deleteAmout == 0) finish();
            }
        }
        );
    }

    /**
     * Fetches the cart (action getcartgoods) and hands it to getpackages, so the package list is
     * always loaded after, and marked against, the cart just read.
     */
    private void getCart() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getcartgoods");
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    ShopCartBean shopCartBean = new Gson().fromJson(decrypt, ShopCartBean.class);
                    if (shopCartBean.getError() == 0) {
                        getpackages(shopCartBean);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        );
    }

    private void getRechargeList() {}
}
