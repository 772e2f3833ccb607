/*
 * Shows the image blocks of one zone of a server page in a vertical list. init reads the zone code
 * and page code from the intent, using the zone code as the page code when none is given, then
 * binds the adapter and calls getPage. getPage sends an encrypted page request. When the decrypted
 * reply has an error value of 0, it picks the zone whose code equals mCode and sets the title and
 * the list from it. If no zone matches, it shows all blocks of every zone.
 */
package com.data.qingdd.Activity;

import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.PicAdapter;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 图文客服：页面 pagecode（缺省为 mCode）中 zone_code 为 mCode 的区块图片
 */
public class PicActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    private PicAdapter picAdapter;
    /**
     * The zone to show, and also the page code when none is passed.
     */
    private String mCode;
    private String pagecode;

    @Override
    protected int getLayout() {
        return R.layout.activity_pic;
    }

    @Override
    protected void init() {
        mCode = getIntent().getStringExtra("mCode");
        pagecode = getIntent().getStringExtra("pagecode");
        // Example: an intent with mCode "A" and no pagecode asks for page "A" and shows its zone
        // "A".
        if (StringUtils.isEmpty(pagecode)) {
            pagecode = mCode;
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        picAdapter = new PicAdapter();
        picAdapter.bindToRecyclerView(rvList);
        getPage();
    }

    private void getPage() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getpagedata");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("pagecode", pagecode);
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
            // The request body carries the whole JSON object, encrypted, in a single form field
            // named data.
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
                // The dialog is hidden before parsing, so a parse failure (caught below) does not
                // leave it on screen.
                hideDialog();
                try {
                    String s = DesUtil.decrypt(response);
                    LogUtils.e(s);
                    TabHomeBean bean = new Gson().fromJson(s, TabHomeBean.class);
                    // Any other error value leaves the list as it was.
                    if (bean.getError() == 0) {
                        List<TabHomeBean.DataBean.ZonesBean.BlocksBean> list = new ArrayList<>();
                        for (int i = 0; i < bean.getData().getZones().size(); i++) {
                            TabHomeBean.DataBean.ZonesBean zone = bean.getData().getZones().get(i);
                            // A matching zone stops the loop at once, and blocks gathered from
                            // earlier zones are dropped. Example: with zones X, Y and Z and mCode
                            // Y, only Y's blocks are shown. With mCode W nothing matches, and the
                            // blocks of X, Y and Z are shown in that order.
                            if (zone.getZone_code().equals(mCode)) {
                                tpBar.setTitle(zone.getZone_name());
                                picAdapter.setNewData(zone.getBlocks());
                                return;
                            }
                            list.addAll(zone.getBlocks());
                        }
                        //没有对应区块时显示整页图片
                        picAdapter.setNewData(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
