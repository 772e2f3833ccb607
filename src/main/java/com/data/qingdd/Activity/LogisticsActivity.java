/*
 * Shows the logistics trail of one order. init reads the order id, order number and image URL from
 * the intent, shows the image and number, attaches an adapter with an empty view, and requests
 * "getlogisticsinfo" once. The reply is decrypted and parsed as a LogisticsBean; on error 0 its
 * list replaces the adapter data. In every other case the list stays empty, so the empty view is
 * what the user sees.
 */
package com.data.qingdd.Activity;

import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.LogistiAdapter;
import com.data.qingdd.Model.LogisticsBean;
import com.data.qingdd.R;
import com.data.qingdd.View.EmptyView;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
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
import java.util.Map;

import okhttp3.Call;

/**
 * 物流详情
 */
public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.tvSn)
    TextView tvSn;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    private LogistiAdapter logistiAdapter;
    /**
     * Both order_id and order_sn come only from the intent and are sent together; a missing extra
     * is sent as a JSON null.
     */
    private String order_id;
    private String order_sn;

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init() {
        order_id = getIntent().getStringExtra("order_id");
        order_sn = getIntent().getStringExtra("order_sn");
        // The image URL is passed straight through to GlideUtils.load.
        GlideUtils.load(this, getIntent().getStringExtra("imgurl"), ivImg);
        tvSn.setText("订单编号：" + order_sn);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        logistiAdapter = new LogistiAdapter();
        logistiAdapter.bindToRecyclerView(rvList);
        // Until data arrives the list is empty, so this view, with the text "暂无物流信息", shows while
        // loading and after a failed or rejected request.
        logistiAdapter.setEmptyView(new EmptyView(this, "暂无物流信息", "", R.mipmap.gouwuchekongbai, 0));
        // Called only here, so the trail is fetched once per screen and not refreshed on resume.
        getLogData();
    }

    private void getLogData() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getlogisticsinfo");
        object.addProperty("appcode", "QINDD");
        object.addProperty("order_id", order_id);
        object.addProperty("order_sn", order_sn);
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
                    LogisticsBean bean = new Gson().fromJson(s, LogisticsBean.class);
                    // A non-zero error is dropped without a toast; only the empty view tells the
                    // user that nothing came back.
                    if (bean.getError() == 0) {
                        // setNewData replaces any earlier list rather than appending to it.
                        logistiAdapter.setNewData(bean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
