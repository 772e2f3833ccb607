/*
 * Shows one server-configured page as a list of zones. init reads the page code and title from the
 * launching intent, sets up pull-to-refresh and a vertical list, and calls getPage; each pull-down
 * calls getPage again. getPage posts an encrypted getpagedata request for that page code. On a
 * successful reply it builds a new HomeAdapter from the returned zones and attaches it to the
 * list, so every load replaces the adapter rather than updating the old one.
 */
package com.data.qingdd.Activity;

import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.GoodsListAdapter;
import com.data.qingdd.Adapter.HomeAdapter;
import com.data.qingdd.Model.TabHomeBean;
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
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VaryActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tp_bar;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Replaced by a new instance on each successful load.
     */
    private HomeAdapter homeAdapter;
    private String title;
    private String mpagecode;
    private GoodsListAdapter goodsListAdapter;
    private int mindex = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_vary;
    }

    @Override
    protected void init() {
        // Both values come from the launching intent; if mpagecode is missing, every load stops at
        // getPage's check.
        mpagecode = getIntent().getStringExtra("mpagecode");
        title = getIntent().getStringExtra("title");
        tp_bar.setTitle(title);
        // ClassicsHeader is the pull-down indicator shown while a refresh runs.
        refresh.setRefreshHeader(new ClassicsHeader(VaryActivity.this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mindex = 1;
                getPage();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // Loads once when the screen opens; after that, loads come only from pull-to-refresh.
        getPage();
    }

    private void getPage() {
        // With no page code the request is not sent and a toast asks for one; the loading dialog
        // is never shown on this path.
        if (StringUtils.isEmpty(mpagecode)) {
            ToastUtils.show("请配置区域编码");
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("_action", "getpagedata");
            jsonObject.addProperty("appcode", "QINDD");
            jsonObject.addProperty("pagecode", mpagecode);
            jsonObject.addProperty("appchannel", Constants.get_app_channel(VaryActivity.this));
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
            // The request JSON is encrypted by DesUtil and sent as the single form field "data".
            param.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                // The refresh spinner also stops on failure, so a failed pull does not leave it
                // running.
                refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                // The dialog and spinner stop before parsing, so they close even if the reply
                // fails to decrypt or parse.
                refresh.finishRefresh();
                try {
                    String s = DesUtil.decrypt(response);
                    TabHomeBean data = new Gson().fromJson(s, TabHomeBean.class);
                    LogUtils.e(data);
                    // On a non-zero error code the current adapter and list stay as they were.
                    if (data.getError() == 0) {
                        // The same zones list is passed to the constructor and again to setNewData
                        // after binding.
                        homeAdapter = new HomeAdapter(data.getData().getZones());
                        homeAdapter.bindToRecyclerView(rvList);
                        homeAdapter.setNewData(data.getData().getZones());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
