/*
 * Lists the user's delivery addresses and reloads them on every resume, so changes made in
 * EditAddressActivity show on return. When opened with mindex 1, tapping a row posts that address
 * object on the default EventBus and closes the screen so a waiting screen can receive it. In
 * every mode, a child-view click opens EditAddressActivity with that address, and the add button
 * opens it empty.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.AddressListAdapter;
import com.data.qingdd.Model.AddressLIstBean;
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址列表；mindex 为 1 时点击地址即选中并返回（提交订单页）
 */
public class MyAddressListActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.btn_add)
    QMUIRoundButton btnAdd;
    private AddressListAdapter addressListAdapter;
    /**
     * Picks the mode from the intent, defaulting to 0; only the value 1 turns row taps into
     * selection.
     */
    private int mindex;

    @Override
    protected int getLayout() {
        return R.layout.activity_addresslist;
    }

    @Override
    protected void init() {
        mindex = getIntent().getIntExtra("mindex", 0);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter();
        addressListAdapter.bindToRecyclerView(rvList);
        // Shows the text "还没有收货地址~" with a "新增地址" action when the list is empty.
        addressListAdapter.setEmptyView(new EmptyView(this, "还没有收货地址~", "新增地址", R.mipmap.meiyoudizhi, 1));
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In any other mode a row tap does nothing; editing goes only through child-view
                // clicks.
                if (mindex == 1) {
                    // The posted event is the adapter's own item at that position, so subscribers
                    // receive that item's type.
                    EventBus.getDefault().post(addressListAdapter.getData().get(position));
                    finish();
                }
            }
        });
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyAddressListActivity.this, EditAddressActivity.class);
                // putExtra with an object compiles only if the item type is Serializable or
                // Parcelable, so that type must stay one of them.
                intent.putExtra("address", addressListAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on resume, not in init, is what refreshes the list after adding or editing; it
        // also means a request, with its dialog, on every return to this screen.
        getList();
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Opens the editor with no "address" extra, which is what separates adding from editing
        // here.
        startActivity(EditAddressActivity.class);
    }

    private void getList() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getconsignees");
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
        Map<String, String> parmars = new HashMap<>();
        try {
            parmars.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String data = DesUtil.decrypt(response);
                    LogUtils.e(data);
                    AddressLIstBean bean = new Gson().fromJson(data, AddressLIstBean.class);
                    // A non-zero error leaves the previous list in place rather than clearing it.
                    if (bean.getError() == 0) {
                        // Replaces the whole list, so a reload after an edit shows no stale rows.
                        addressListAdapter.setNewData(bean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
