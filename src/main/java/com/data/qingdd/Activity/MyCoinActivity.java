/*
 * Shows the user's coin account log. init attaches CoinListAdapter with an empty view and requests
 * "getaccountlog" once, with the same encrypted "data" field used by the other screens. On a
 * decrypted reply with error 0, data.accountlog_list replaces the adapter contents; any other
 * outcome leaves the empty view with its "去充值" action.
 */
package com.data.qingdd.Activity;

import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.CoinListAdapter;
import com.data.qingdd.Model.CoinListBean;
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

/**
 * 金币明细
 */
public class MyCoinActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    /**
     * Holds account-log entries as returned, with no sorting or filtering here.
     */
    private CoinListAdapter coinListAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_coin;
    }

    @Override
    protected void init() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        coinListAdapter = new CoinListAdapter();
        coinListAdapter.bindToRecyclerView(rvList);
        // The empty view carries a "去充值" action; the meaning of its last argument, 2, lives in
        // EmptyView.
        coinListAdapter.setEmptyView(new EmptyView(this, "暂无金币明细", "去充值", R.mipmap.gouwuchekongbai, 2));
        // Fetched once from init; returning to this screen does not reload it.
        getList();
    }

    private void getList() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getaccountlog");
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
        OkhttpUtil.okHttpPost("http://api.service.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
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
                    CoinListBean bean = new Gson().fromJson(s, CoinListBean.class);
                    // A non-zero error is ignored with no message shown.
                    if (bean.getError() == 0) {
                        // Only accountlog_list is read from the reply data; a null data object
                        // throws and lands in the catch.
                        coinListAdapter.setNewData(bean.getData().getAccountlog_list());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
