/*
 * Message centre: it requests the "MESSAGE" page through "getpagedata", flattens the blocks of
 * every zone into one list, and shows them through MsgAdapter. It uses the same encrypted "data"
 * form field and decrypted Gbean-style reply as the other screens, parsed here as TabHomeBean. The
 * fetch runs once from init, and an empty or failed result leaves the empty view showing.
 */
package com.data.qingdd.Activity;

import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.MsgAdapter;
import com.data.qingdd.Model.TabHomeBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 消息中心：MESSAGE 页面各区块即消息
 */
public class MsgActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    /**
     * Holds blocks, not zones, because the zones are flattened before display.
     */
    private MsgAdapter msgAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_msg;
    }

    @Override
    protected void init() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        msgAdapter = new MsgAdapter();
        // Bound to the list before the request so the empty view "暂无消息" shows while loading.
        msgAdapter.bindToRecyclerView(rvList);
        msgAdapter.setEmptyView(new EmptyView(this, "暂无消息", "", R.mipmap.gouwuchekongbai, 0));
        getPage();
    }

    private void getPage() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getpagedata");
        jsonObject.addProperty("appcode", "QINDD");
        // pagecode selects which page's zones the server returns; this screen always asks for
        // "MESSAGE".
        jsonObject.addProperty("pagecode", "MESSAGE");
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
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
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
                    TabHomeBean bean = new Gson().fromJson(s, TabHomeBean.class);
                    if (bean.getError() == 0) {
                        // Zone order, and block order inside each zone, are kept; for example,
                        // zones with 2 and 3 blocks give a 5-item list: the first zone's two
                        // blocks, then the second zone's three.
                        List<TabHomeBean.DataBean.ZonesBean.BlocksBean> list = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getZones().size(); i++) {
                            // A zone whose block list is null makes addAll throw, and the catch
                            // then skips the whole update.
                            list.addAll(bean.getData().getZones().get(i).getBlocks());
                        }
                        // Replaces all adapter data in one call after the loop, so a partial list
                        // is never shown.
                        msgAdapter.setNewData(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
