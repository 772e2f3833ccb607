/*
 * Binds shopping-cart rows and keeps their check state in each item's is_check string, which
 * convert reads and setSelectedAll rewrites before refreshing every row. Taps on the quantity
 * arrows and the checkbox are not handled here. They are registered as child clicks, so the
 * adapter's owner reacts through BaseQuickAdapter's item-child click listener. A private helper
 * also builds an encrypted cartcheck request for a single row and posts it to the shop API.
 */
package com.data.qingdd.Adapter;

import android.os.Build;
import android.widget.CheckBox;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.ShopCartBean;
import com.data.qingdd.R;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.GlideUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartBean.DataBean.GoodsListBean, BaseViewHolder> {


    public ShopCartAdapter() {
        super(R.layout.item_shopcart);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvPrice, "" + item.getGoods_price());
        helper.setText(R.id.tvNum, "" + item.getGoods_number());
        helper.setText(R.id.tvTop1, "" + item.getGoods_attr());
        GlideUtils.load(mContext, item.getGoods_thumb(), helper.getView(R.id.iv_goods));
        helper.addOnClickListener(R.id.ivDown);
        helper.addOnClickListener(R.id.ivUp);
        helper.addOnClickListener(R.id.cb_store);
        // Package purchases replace the attribute line with a fixed label, so this flag wins over
        // goods_attr shown just above.
        if (item.getIs_package_buy() == 1) {
            helper.setText(R.id.tvTop1, "超值礼包");
        }
        CheckBox cb_store = helper.getView(R.id.cb_store);
        // is_check is a string, and only "1" after trimming counts as checked: " 1" is checked,
        // while "0" or "" are not. A null value would throw here. Both branches set the box
        // explicitly so a recycled row never keeps the previous item's state.
        if (item.getIs_check().trim().equals("1")) {
            cb_store.setChecked(true);
        } else {
            cb_store.setChecked(false);
        }

    }

    /**
     * Sends the row's rec_id with is_check, the 1 or 0 passed in, plus app and device fields. The
     * whole JSON is DES-encrypted into the single "data" form field, and the reply is decrypted
     * before Gson parses it into Gbean.
     */
    private void cartcheck(ShopCartBean.DataBean.GoodsListBean items, int bool) {
        JsonObject object = new JsonObject();
        object.addProperty("_action", "cartcheck");
        object.addProperty("rec_id", items.getRec_id());
        object.addProperty("is_check", bool);
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(mContext));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            // The app name is URL-encoded before it goes into the JSON, so the server receives
            // percent-escaped UTF-8 text.
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Map<String, String> map = new HashMap<>();
        try {
            map.put("data", DesUtil.encrypt("" + object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {


            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    Gson gson = new Gson();
                    Gbean gbean = gson.fromJson(decrypt, Gbean.class);
                    gbean.getError();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });

    }

    /**
     * Writes "1" or "0", the same strings convert compares against, then redraws all rows. Only
     * local state changes; nothing is sent to the server.
     */
    public void setSelectedAll(boolean isAllSelected) {
        List<ShopCartBean.DataBean.GoodsListBean> data = getData();
        for (ShopCartBean.DataBean.GoodsListBean goodsListBean : data) {
            goodsListBean.setIs_check("" + (isAllSelected ? 1 : 0));
        }
        notifyDataSetChanged();
    }


}
