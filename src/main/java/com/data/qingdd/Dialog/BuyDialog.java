/*
 * A bottom-anchored purchase sheet for one product that shows its image, price and goods number,
 * lets the user pick one value per attribute group and a quantity, and then either adds the choice
 * to the cart or starts an immediate purchase. Selection state lives in the select flags of the
 * GoodsDetail attribute objects, and price and SKU text are recomputed from those flags after
 * every pick. Every server call wraps a JSON action in DesUtil.encrypt as the form field "data"
 * and decrypts the reply. Immediate purchase chains four calls: uncheck all cart items, read the
 * cart, remove any existing entry for this product, then add it again and open
 * SubmitOrderActivity.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Activity.SubmitOrderActivity;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.GoodsDetail;
import com.data.qingdd.Model.ShopCartBean;
import com.data.qingdd.Model.SkuNameBus;
import com.data.qingdd.R;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.sku.BigClassification;
import com.data.qingdd.sku.OnSelectedListener;
import com.data.qingdd.sku.ShoppingSelectView;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BuyDialog extends Dialog {

    @BindView(R.id.inClose)
    ImageView inClose;
    @BindView(R.id.inGoods)
    ImageView inGoods;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSn)
    TextView tvSn;
    @BindView(R.id.shop)
    ShoppingSelectView shop;
    @BindView(R.id.ivDown)
    ImageView ivDown;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivUp)
    ImageView ivUp;
    @BindView(R.id.BtnBuy)
    QMUIRoundButton BtnBuy;

    /**
     * Used for image loading, the channel lookup in each request and starting SubmitOrderActivity;
     * it is only set by the public constructor.
     */
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Source of all display data and the owner of the per-value select flags that initData and the
     * selection listener mutate and AddShop reads.
     */
    private GoodsDetail mgoodsDetail;
    private boolean isRecharge;
    /**
     * Current quantity; the minus button keeps it at 1 or more, and AddShop sends the text of
     * tvNum rather than this field.
     */
    private int goodsquan = 1;//商品数量
    private int mBuyType = 1;//购买类型 1是立即购买  2是加入购物车
    /**
     * Sum of attr_price over the selected values; it is reset to 0 before each recompute, so
     * values without a price add nothing.
     */
    private double skuprice = 0;//sku价格
    /**
     * Base price parsed from shop_price in preseData; it stays 0 when no goods detail was given.
     */
    private double mprice = 0;//商品价格

    /**
     * Can be called before the dialog is shown: BtnBuy is still null then, so only mBuyType is
     * stored and preseData later picks the label from it.
     */
    public void setType(int type) {
        mBuyType = type;
        if (mBuyType == 1) {
            if (BtnBuy != null) {
                BtnBuy.setText("立即购买");
            }
        } else {
            if (BtnBuy != null) {

                BtnBuy.setText("加入购物车");
            }
        }
    }


    private BuyDialog(Context context) {
        super(context, R.style.recharge_pay_dialog);
    }

    /**
     * The click listener given here is attached in onCreate, but preseData replaces it whenever
     * goodsDetail is not null.
     */
    public BuyDialog(Context context, View.OnClickListener onClickListener, GoodsDetail goodsDetail) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
        this.onClickListener = onClickListener;
        mgoodsDetail = goodsDetail;
    }

    /**
     * Space-separated names of the selected values, rebuilt from scratch on every recompute and
     * posted as a SkuNameBus event.
     */
    StringBuilder skuName = new StringBuilder();

    /**
     * Returns early without setting a listener or data on the selector when the product has no
     * attribute groups, leaving tvPrice at the base price from preseData.
     */
    private void initData() {
        if (mgoodsDetail.getData() == null || mgoodsDetail.getData().getAttr_list() == null || mgoodsDetail.getData().getAttr_list().size() == 0)
            return;
        List<BigClassification> mList = new ArrayList<>();
        // Builds one BigClassification per attribute group, titled by attr_name, with one child
        // per value; list order matches attr_list, so the selector's position index maps straight
        // back to attr_list.
        for (int i = 0; i < mgoodsDetail.getData().getAttr_list().size(); i++) {//attr_list
            BigClassification classification = new BigClassification();
            classification.setTitle(mgoodsDetail.getData().getAttr_list().get(i).getAttr_name());
            List<BigClassification.SmallClassification> listChildren = new ArrayList<>();
            for (int j = 0; j < mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().size(); j++) {//goods_attrs
                BigClassification.SmallClassification mSmallClassification = new BigClassification.SmallClassification();
                mSmallClassification.setName(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_value());
                listChildren.add(mSmallClassification);
            }
            classification.setList(listChildren);
            mList.add(classification);
        }
        // Selects the first value of every group by default, so each group starts with exactly one
        // selected value.
        for (int i = 0; i < mgoodsDetail.getData().getAttr_list().size(); i++) {//父循环
            for (int j = 0; j < mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().size(); j++) {//子循环
                if (j == 0) {
                    mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).setSelect(true);
                } else {
                    mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).setSelect(false);
                }

            }
        }
        // Example: shop_price "100" and default values priced "10" and "" give skuprice 10, and
        // tvPrice is formatted from "110.0".
        skuprice = 0;
        skuName = new StringBuilder();
        for (int i = 0; i < mgoodsDetail.getData().getAttr_list().size(); i++) {//父循环
            for (int j = 0; j < mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().size(); j++) {//子循环
                if (mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).isSelect()) {
                    if (StringUtils.isNotEmpty(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_price())) {
                        skuprice = StringUtils.add(skuprice, Double.parseDouble(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_price()));
                    }

                    skuName.append(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_value()).append(" ");
                }
            }
        }
        EventBus.getDefault().post(new SkuNameBus(skuName.toString()));
        // On each pick only the group at position changes: the value whose attr_value equals name
        // becomes selected and the rest are cleared; if no value matches, that group ends up with
        // none selected.
        shop.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(int position, String title, String name) {
                LogUtils.e(name);
                for (int j = 0; j < mgoodsDetail.getData().getAttr_list().get(position).getGoods_attrs().size(); j++) {//子循环
                    if (name.equals(mgoodsDetail.getData().getAttr_list().get(position).getGoods_attrs().get(j).getAttr_value())) {
                        mgoodsDetail.getData().getAttr_list().get(position).getGoods_attrs().get(j).setSelect(true);
                    } else {
                        mgoodsDetail.getData().getAttr_list().get(position).getGoods_attrs().get(j).setSelect(false);
                    }
                }
                // The same recompute as above runs here so that the price label and the posted SKU
                // name follow the new selection.
                skuprice = 0;
                skuName = new StringBuilder();
                for (int i = 0; i < mgoodsDetail.getData().getAttr_list().size(); i++) {//父循环
                    for (int j = 0; j < mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().size(); j++) {//子循环
                        if (mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).isSelect()) {
                            if (StringUtils.isNotEmpty(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_price())) {
                                skuprice = StringUtils.add(skuprice, Double.parseDouble(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_price()));
                            }

                            skuName.append(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_value()).append(" ");
                        }
                    }
                }
                EventBus.getDefault().post(new SkuNameBus(skuName.toString()));

                tvPrice.setText(StringUtils.Money("" + (mprice + skuprice)));
            }
        });
        // The listener is set before the data is handed to the selector.
        shop.setData(mList);
        tvPrice.setText(StringUtils.Money("" + (mprice + skuprice)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy);
        ButterKnife.bind(this);

        // Anchors the window at the bottom edge with full screen width and no vertical offset.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        window.setAttributes(lp);
        if (onClickListener != null)
            BtnBuy.setOnClickListener(onClickListener);
        // preseData must run before initData because it sets mprice, which initData adds to
        // skuprice for the price label.
        if (mgoodsDetail != null) {
            preseData();
        }
        initData();
    }

    private void preseData() {
        GlideUtils.load(context, mgoodsDetail.getData().getGoods_img(), inGoods);
        // Double.parseDouble throws NumberFormatException if shop_price is not numeric, which
        // would abort onCreate.
        mprice = Double.parseDouble(mgoodsDetail.getData().getShop_price());
        tvPrice.setText(StringUtils.Money("" + mprice));
        tvSn.setText("货号：" + mgoodsDetail.getData().getGoods_sn());
        // Shows the disabled minus icon because the quantity starts at 1.
        ivDown.setBackgroundResource(R.mipmap.jianhaono);
        if (mBuyType == 1) {
            BtnBuy.setText("立即购买");
        } else {
            BtnBuy.setText("加入购物车");
        }
        // The button is routed by mBuyType at click time, so a later setType call changes the
        // action as well as the label.
        BtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuyType == 1) {
                    BuyNow();
                } else {
                    AddShop(1);
                }
            }
        });


    }

    //获取购物车
    private void getCart() {
        // Asks for the cart contents and, on error 0, either removes this product's existing cart
        // entry (whose removal then re-adds it) or adds it directly; both paths end in AddShop(2).
        JsonObject obj = new JsonObject();
        obj.addProperty("_action", "getcartgoods");
        obj.addProperty("appcode", "QINDD");
        obj.addProperty("appchannel", Constants.get_app_channel(context));
        obj.addProperty("appver", "9.6.7");
        obj.addProperty("manufacturer", Build.MANUFACTURER);
        obj.addProperty("phonebrand", Build.BRAND);
        obj.addProperty("phonetype", Build.MODEL);
        obj.addProperty("phoneos", "ANDROID");
        try {
            obj.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            map.put("data", DesUtil.encrypt(obj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    ShopCartBean b = gson.fromJson(result, ShopCartBean.class);
                    // A non-zero error, a missing goods list or a parse exception stops the
                    // purchase chain here without a message.
                    if (b.getError() == 0) {//如果已存在就删除
                        boolean isexit = false;
                        if (b.getData().getGoods_list() != null) {
                            for (int i = 0; i < b.getData().getGoods_list().size(); i++) {
                                // Matches by goods_id only, so an entry with different attributes
                                // is still removed; break ensures at most one entry is removed.
                                if (mgoodsDetail.getData().getGoods_id().equals(b.getData().getGoods_list().get(i).getGoods_id())) {
                                    isexit = true;
                                    deletegoods(b.getData().getGoods_list().get(i));
                                    break;
                                }
                            }
                        }

                        if (!isexit) {
                            AddShop(2);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //立即购买
    private void BuyNow() {
        // Starts the chain selectAll(0) to getCart to deletegoods or AddShop(2), which ends by
        // opening the order screen.
        selectAll(0);
    }

    //添加至购物车
    private void AddShop(int mtype) {
        // mtype 1 is the plain add-to-cart path that shows a toast; mtype 2 is the last step of
        // immediate purchase and opens SubmitOrderActivity. Both dismiss the dialog only when the
        // reply has error 0.
        JsonObject obj = new JsonObject();
        obj.addProperty("_action", "addtocart");
        obj.addProperty("goods_id", mgoodsDetail.getData().getGoods_id());//商品id
        obj.addProperty("goods_parent_id", 0);
        // The quantity is read from the label, which onViewClicked keeps in step with goodsquan.
        obj.addProperty("goods_number", tvNum.getText().toString().trim());//数量
        StringBuilder builder = new StringBuilder();
        if (mgoodsDetail.getData().getAttr_list() != null && mgoodsDetail.getData().getAttr_list().size() > 0) {
            for (int i = 0; i < mgoodsDetail.getData().getAttr_list().size(); i++) {
                for (int j = 0; j < mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().size(); j++) {
                    if (mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).isSelect()) {
                        // A comma follows every value except those in the last group, so one
                        // selected value per group with ids 12 and 34 gives "12,34".
                        if (i == mgoodsDetail.getData().getAttr_list().size() - 1) {
                            builder.append(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getGoods_attr_id());
                        } else {
                            builder.append(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getGoods_attr_id()).append(",");
                        }
                    }
                }
            }
            obj.addProperty("goods_attr_id", builder.toString());
        } else {
            // Products without attribute groups send an empty goods_attr_id.
            obj.addProperty("goods_attr_id", "");
        }

        obj.addProperty("appcode", "QINDD");
        obj.addProperty("appchannel", Constants.get_app_channel(context));
        obj.addProperty("appver", "9.6.7");
        obj.addProperty("manufacturer", Build.MANUFACTURER);
        obj.addProperty("phonebrand", Build.BRAND);
        obj.addProperty("phonetype", Build.MODEL);
        obj.addProperty("phoneos", "ANDROID");
        try {
            obj.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            // If encryption throws, the map stays empty and the request is still posted without a
            // data field.
            map.put("data", DesUtil.encrypt(obj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    Gbean gbean = gson.fromJson(result, Gbean.class);
                    if (gbean.getError() == 0) {
                        if (mtype == 1) {
                            ToastUtils.show("加入购物车成功");
                        } else {
                            Intent intent=new Intent(context,SubmitOrderActivity.class);
                            context.startActivity(intent);
                        }
                        BuyDialog.this.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * ButterKnife routes close, minus and plus taps here; BtnBuy is wired separately in onCreate
     * and preseData.
     */
    @OnClick({R.id.inClose, R.id.ivDown, R.id.ivUp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inClose:
                BuyDialog.this.dismiss();
                break;
            case R.id.ivDown:
                // The quantity cannot drop below 1; a tap at 1 only shows a toast.
                if (goodsquan == 1) {
                    ToastUtils.show("数量不能减少了喔");
                    return;
                }
                goodsquan -= 1;
                // Going from 2 to 1 switches the minus icon back to its disabled look.
                if (goodsquan == 1) {
                    ivDown.setBackgroundResource(R.mipmap.jianhaono);
                }
                tvNum.setText(String.valueOf(goodsquan));
                break;
            case R.id.ivUp:
                // Any increase makes the minus icon look tappable again; there is no upper limit.
                ivDown.setBackgroundResource(R.mipmap.jianhaokedianji);
                goodsquan += 1;
                tvNum.setText(String.valueOf(goodsquan));
                break;
        }
    }


    /**
     * Sends cartcheckall with is_check set to mvalue; BuyNow passes 0.
     */
    private void selectAll(int mvalue) {
        JsonObject obj = new JsonObject();
        obj.addProperty("_action", "cartcheckall");
        obj.addProperty("is_check", mvalue);
        obj.addProperty("appcode", "QINDD");
        obj.addProperty("appchannel", Constants.get_app_channel(context));
        obj.addProperty("appver", "9.6.7");
        obj.addProperty("manufacturer", Build.MANUFACTURER);
        obj.addProperty("phonebrand", Build.BRAND);
        obj.addProperty("phonetype", Build.MODEL);
        obj.addProperty("phoneos", "ANDROID");
        try {
            obj.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            map.put("data", DesUtil.encrypt(obj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // getCart runs for any successful HTTP reply, without decrypting or checking the
                // error code of this response.
                getCart();
            }
        });
    }

    //删除商品
    private void deletegoods(ShopCartBean.DataBean.GoodsListBean item) {
        // Removes the cart entry identified by rec_id, and only after the server confirms removal
        // with error 0 adds the product again with the current quantity and attributes.
        JsonObject obj = new JsonObject();
        obj.addProperty("_action", "removecart");
        obj.addProperty("rec_id", item.getRec_id());

        obj.addProperty("appcode", "QINDD");
        obj.addProperty("appchannel", Constants.get_app_channel(context));
        obj.addProperty("appver", "9.6.7");
        obj.addProperty("manufacturer", Build.MANUFACTURER);
        obj.addProperty("phonebrand", Build.BRAND);
        obj.addProperty("phonetype", Build.MODEL);
        obj.addProperty("phoneos", "ANDROID");

        try {
            obj.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            map.put("data", DesUtil.encrypt(obj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    Gbean gbean = gson.fromJson(result, Gbean.class);
                    if (gbean.getError() == 0) {
                        //加入购物车
                        AddShop(2);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
