/*
 * Shows the coupons the user holds. It does this by requesting the user summary through
 * "getusersummarydata" and displaying only its user_bonus_list. Pressing a child view in any row
 * posts MainBus(0) on the default EventBus and closes this screen. The list loads once from init;
 * a failed or rejected request leaves the empty view with its "去领券" action.
 */
package com.data.qingdd.Activity;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.MyCouponListAdapter;
import com.data.qingdd.Model.MainBus;
import com.data.qingdd.Model.MineBean;
import com.data.qingdd.R;
import com.data.qingdd.View.EmptyView;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的优惠券（已领取的优惠券）
 */
public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    /**
     * Holds the coupon entries taken from the summary's user_bonus_list.
     */
    private MyCouponListAdapter myCouponListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_mycoupon;
    }

    @Override
    protected void init() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        myCouponListAdapter = new MyCouponListAdapter();
        myCouponListAdapter.bindToRecyclerView(rvList);
        // The last argument, 3, is passed as-is to EmptyView, which decides its meaning.
        myCouponListAdapter.setEmptyView(new EmptyView(this, "暂无优惠券", "去领券", R.mipmap.rvcou, 3));
        // Every child click posts the same event whatever the position, so no coupon detail leaves
        // this screen.
        myCouponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //使用：回到首页
                EventBus.getDefault().post(new MainBus(0));
                // Closed right after posting the event.
                finish();
            }
        });
        getList();
    }

    private void getList() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        // The summary carries more than coupons, but this screen reads nothing from it except
        // user_bonus_list.
        jsonObject.addProperty("_action", "getusersummarydata");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        try {
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            map.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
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
                    MineBean bean = new Gson().fromJson(s, MineBean.class);
                    // A non-zero error changes nothing and shows no message.
                    if (bean.getError() == 0) {
                        // Replaces all adapter data; an empty list brings back the empty view.
                        myCouponListAdapter.setNewData(bean.getData().getUser_bonus_list());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
