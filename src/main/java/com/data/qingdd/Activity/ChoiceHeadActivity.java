/*
 * Shows a three-column grid of head icons fetched from the server, and reports the one the user
 * taps through EventBus before closing. init sets up the grid and adapter, then calls getDetail.
 * getDetail builds a JSON request with action getinfo plus device fields, DES-encrypts it through
 * DesUtil into a single data form field, and posts it. When the decrypted reply has error 0, its
 * headicons list replaces the adapter data. setHead follows the same encrypt, post, decrypt and
 * parse path with action updateinfo. The loading dialog shown before each request is hidden in
 * both the failure and the response callbacks.
 */
package com.data.qingdd.Activity;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.HeadGridAdapter;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.NameBean;
import com.data.qingdd.Model.UserInfoBean;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChoiceHeadActivity extends BaseActivity {

    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.rvHead)
    RecyclerView rvHead;
    /**
     * Created in init and bound to rvHead before getDetail runs, so the reply callback always
     * finds an adapter to fill.
     */
    private HeadGridAdapter headGridAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_choicehead;
    }

    @Override
    protected void init() {
        // Three columns, so for example nine icons lay out as three rows of three.
        rvHead.setLayoutManager(new GridLayoutManager(this, 3));
        headGridAdapter = new HeadGridAdapter();
        headGridAdapter.bindToRecyclerView(rvHead);
        headGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Wraps the tapped entry of the adapter's current list in a NameBean together with
                // the number 3, posts it, and closes. position indexes the list last set by
                // getDetail's reply.
                EventBus.getDefault().post(new NameBean(headGridAdapter.getData().get(position), 3));
                finish();
            }
        });
        // Called last so the adapter is already attached to the grid when the reply arrives and
        // setNewData runs.
        getDetail();
    }


    /**
     * Sends the chosen head with action updateinfo. On error 0 it shows a success toast and
     * finishes; on a failure or a non-zero error it only hides the dialog and leaves the screen
     * open.
     */
    private void setHead(String head) {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "updateinfo");
        object.addProperty("user_head", head);
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            // The app name is URL-encoded before it goes into the JSON; if UTF-8 were unsupported
            // the field would simply be left out.
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            // The whole JSON text becomes the single data parameter. If encryption throws, params
            // stays empty and the post below still goes out.
            String urlString = DesUtil.encrypt(object.toString());
            params.put("data", urlString);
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
                    // Replies come back encrypted the same way, so they are decrypted before Gson
                    // parses them. Any exception from decrypting or parsing is printed and
                    // otherwise ignored.
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    Gbean bean = gson.fromJson(result, Gbean.class);
                    if (bean.getError() == 0) {
                        ToastUtils.show("选择成功");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the user info with action getinfo; of the reply, only the headicons list is used
     * here.
     */
    private void getDetail() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getinfo");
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
            String urlString = DesUtil.encrypt(object.toString());
            params.put("data", urlString);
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
                    String result = DesUtil.decrypt(response);
                    Gson gson = new Gson();
                    UserInfoBean bean = gson.fromJson(result, UserInfoBean.class);
                    if (bean.getError() == 0) {
                        // setNewData replaces any earlier list. With a non-zero error the grid
                        // keeps what it had, which is nothing on first load.
                        headGridAdapter.setNewData(bean.getData().getHeadicons());
                    }
                    LogUtils.e(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
