/*
 * Shows a pull-to-refresh list of coupons and lets the user claim one. init sets up the top bar,
 * refresh header, list and click handlers, then loads the list with getList(); pulling down
 * reloads it. Each request builds a JSON object of app and device fields, encrypts it with DesUtil
 * into the form field data, posts it, and decrypts and parses the reply with Gson. Claiming an
 * unclaimed coupon calls getcoupon(), which on success reloads the list. Both claiming and the top
 * bar's right text send a logged-out user to LoginActivity first.
 */
package com.data.qingdd.Fragmnet;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.MyCouponActivity;
import com.data.qingdd.Adapter.CouponListAdapter;
import com.data.qingdd.Model.CouponBean;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.MainBus;
import com.data.qingdd.R;
import com.data.qingdd.View.EmptyView;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseFragment;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class TabtwoFragment extends BaseFragment {

    @BindView(R.id.tp_bar)
    TopBar tpBar;
    private CouponListAdapter couponListAdapter;
    /**
     * Last parsed coupon-list reply, replaced on every getList() response.
     */
    private CouponBean gBean;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    Unbinder unbinder;

    @Override
    protected int getLayout() {
        return R.layout.fragmetn_two;
    }

    @Override
    protected void init() {

        tpBar.setLeftGone();
        // The right-hand text opens MyCouponActivity only for a logged-in user; otherwise
        // LoginActivity opens and nothing else happens.
        tpBar.setRightTextClick(v -> {
            if (!SPUtils.isLogin(getActivity())) {
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(MyCouponActivity.class);
        });
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pulling down reruns getList(), whose callbacks call finishRefresh to stop the header.
        refresh.setOnRefreshListener(refreshLayout -> getList());
        rvCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponListAdapter = new CouponListAdapter();
        // Load-more is off, so the whole list arrives in one getList() reply.
        couponListAdapter.setEnableLoadMore(false);
        couponListAdapter.bindToRecyclerView(rvCoupon);
        couponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // A coupon whose is_obtained is the string 1 counts as already claimed, so a
                // MainBus(0) event is posted on the default EventBus instead of a request. Any
                // other value claims the coupon by its type_id.
                if (couponListAdapter.getData().get(position).getIs_obtained().equals("1")) {//已领取
                    EventBus.getDefault().post(new MainBus(0));
                } else {//未领取
                    getcoupon(couponListAdapter.getData().get(position).getType_id());

                }
            }
        });

        // This EmptyView with the mipmap rvcou image is shown while the adapter has no items.
        couponListAdapter.setEmptyView(new EmptyView(getActivity(), "优惠券已领完~", "去逛逛", R.mipmap.rvcou, 3));

        getList();
    }

    /**
     * Requests the coupon list with action getbonuslist. On error 0 the adapter's items are
     * replaced, and every outcome hides the dialog and stops the refresh header.
     */
    private void getList() {
        showDialog();


        Map<String, String> map = new HashMap<>();
        try {
            JsonObject jb = new JsonObject();
            jb.addProperty("_action", "getbonuslist");

            jb.addProperty("appcode", "QINDD");
            jb.addProperty("appchannel", Constants.get_app_channel(getActivity()));
            jb.addProperty("appver", "9.6.7");
            jb.addProperty("manufacturer", android.os.Build.MANUFACTURER);
            jb.addProperty("phonebrand", android.os.Build.BRAND);
            jb.addProperty("phonetype", android.os.Build.MODEL);
            jb.addProperty("phoneos", "ANDROID");
            try {
                jb.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            map.put("data", DesUtil.encrypt(jb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                // finishRefresh also runs on failure, so a failed pull does not leave the header
                // spinning.
                refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                refresh.finishRefresh();
                try {
                    String string = DesUtil.decrypt(response);
                    LogUtils.e("getbonuslist" + string);
                    gBean = new Gson().fromJson(string, CouponBean.class);
                    // A non-zero error keeps the current items, and a decryption or parse
                    // exception is printed and likewise changes nothing.
                    if (gBean.getError() == 0) {
                        couponListAdapter.setNewData(gBean.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Claims coupon type mid with action obtainbonus. On error 0 it shows a toast and calls
     * getList() so the list reflects the claim; any other code or an exception leaves the list as
     * is, with no message.
     */
    private void getcoupon(String mid) {
        showDialog();


        Map<String, String> map = new HashMap<>();

        try {
            JsonObject jb = new JsonObject();
            jb.addProperty("_action", "obtainbonus");
            jb.addProperty("type_id", mid);

            jb.addProperty("appcode", "QINDD");
            jb.addProperty("appchannel", Constants.get_app_channel(getActivity()));
            jb.addProperty("appver", "9.6.7");
            jb.addProperty("manufacturer", android.os.Build.MANUFACTURER);
            jb.addProperty("phonebrand", android.os.Build.BRAND);
            jb.addProperty("phonetype", android.os.Build.MODEL);
            jb.addProperty("phoneos", "ANDROID");
            try {
                jb.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            map.put("data", DesUtil.encrypt(jb.toString()));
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
                    String string = DesUtil.decrypt(response);
                    LogUtils.e(string);
                    // This local Gbean shadows the gBean field, so the claim reply never
                    // overwrites the stored coupon list.
                    Gbean gBean = new Gson().fromJson(string, Gbean.class);
                    if (gBean.getError() == 0) {
                        ToastUtils.show("领取成功");
                        getList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
