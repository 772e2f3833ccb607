/*
 * Shows the user's goods browsing history as a three-column grid, with pull-to-refresh, tap to
 * open a goods detail screen, and a top-bar action to clear the history after confirmation. Every
 * server call follows the same path: build a JsonObject with an "_action" plus app and device
 * fields, encrypt its string with DesUtil into a single "data" form field, post it, then decrypt
 * the reply before logging or parsing it with Gson. init must run first, since it creates the
 * adapter that getList and DeleteAll later fill or empty. Each request opens the progress dialog
 * with showDialog and closes it in both callbacks.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.FootAdapter;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.View.EmptyView;
import com.data.qingdd.View.FootView;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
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

public class MyFootActivity extends BaseActivity {
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tp_bar)
    TopBar tpBar;

    @Override
    protected int getLayout() {
        return R.layout.activity_foot;
    }
    private FootAdapter goodsListAdapter;
    private int mindex = 1;
    private String word;

    /**
     * Runs once the layout views are bound, wiring the listeners and adapter and then triggering
     * the first load.
     */
    @Override
    protected void init() {
        word = getIntent().getStringExtra("word");
        // A tap anywhere on the top bar opens the confirm dialog; only the positive button reaches
        // DeleteAll, and both buttons dismiss the dialog themselves.
        tpBar.setOnClickListener(v -> {

            new BaseDialog.Builder(MyFootActivity.this)
                    .setTitle("确定清空浏览记录吗？")
                    .setMessage("")
                    .setPositiveButton("清空", (di, i) -> {
                        DeleteAll();
                        di.dismiss();
                    })
                    .setNegativeButton("取消", (di, i) -> {
                        di.dismiss();
                    })
                    .create().show();
        });

        refresh.setRefreshHeader(new ClassicsHeader(this));
        // Pull-to-refresh reloads the whole list; getList's callbacks call finishRefresh so the
        // header stops spinning on success or failure.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mindex = 1;
                getList();
            }

        });


        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The grid has three columns, so items fill rows of three.
        rvList.setLayoutManager(new GridLayoutManager(this,3));
        goodsListAdapter = new FootAdapter();
        goodsListAdapter.bindToRecyclerView(rvList);
        // The empty view appears whenever the adapter's data list has no items, both before the
        // first reply and after a clear.
        goodsListAdapter.setEmptyView(new EmptyView(this, "什么都没有~","去逛逛",R.mipmap.gouwuchekongbai,7));
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyFootActivity.this, GoodsDetailActivity.class);
                // The position indexes straight into the adapter's current data, so the id sent as
                // "GoodsID" is the one shown in that cell.
                intent.putExtra("GoodsID", goodsListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        getList();
    }
    /**
     * Sends the "getpackages" action and only logs the raw and decrypted replies; nothing on
     * screen changes except the progress dialog.
     */
    private void getpackages() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getpackages");
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(MyFootActivity.this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            // The app name is URL-encoded as UTF-8 before it is stored in the JSON, so the server
            // receives percent-escaped text in that field.
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            // If encryption throws, the map stays empty and the post is still sent without a
            // "data" field.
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
                LogUtils.e(response);
                try {
                    LogUtils.e(DesUtil.decrypt(response));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the whole history in one request and replaces the adapter contents with it.
     */
    private void getList() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getgoodsbrowsehistory");
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(MyFootActivity.this));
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
                refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String s = DesUtil.decrypt(response);
                    LogUtils.e(s);
                    // The refresh header is stopped before parsing; if parsing then throws,
                    // onFailure stops it a second time.
                    refresh.finishRefresh();
                    Gson g = new Gson();
                    GoodsList bean = g.fromJson(s, GoodsList.class);
                    // setNewData swaps in the new list rather than appending, so each refresh
                    // shows only the latest reply.
                    goodsListAdapter.setNewData(bean.getData());
                    // Existing footers are removed first so repeated loads keep exactly one
                    // FootView under the grid instead of stacking them.
                    goodsListAdapter.removeAllFooterView();
                    goodsListAdapter.addFooterView(new FootView(MyFootActivity.this));
                    LogUtils.e(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A decrypt or parse failure is routed through onFailure with a null call, so
                    // the dialog and refresh header are closed the same way as for a network
                    // error.
                    onFailure(null, e);
                }
            }
        });
    }

    /**
     * Asks the server to clear the history and, on success, empties the local list without
     * fetching it again.
     */
    private void DeleteAll() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "cleargoodsbrowsehistory");
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(MyFootActivity.this));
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
                    Gson g = new Gson();
                    Gbean bean = g.fromJson(s, Gbean.class);
                    // An error code of 0 counts as success; any other code, or a failed decrypt or
                    // parse, leaves the grid unchanged and shows no message.
                    if (bean.getError() == 0) {
                        ToastUtils.show("清空成功");
                        // The adapter's list is cleared in place and then redrawn, which lets the
                        // empty view set in init appear.
                        goodsListAdapter.getData().clear();
                        goodsListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
