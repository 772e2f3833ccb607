/*
 * Shows the user's saved goods as a paged list with pull-to-refresh and load-more, and lets the
 * user remove an item or open its detail screen. init wires the refresh header, the adapter's
 * load-more, item-click and child-click listeners, then calls getList for the first page. getList
 * builds a JSON request, encrypts it with DesUtil, posts it as a single "data" form field and
 * decrypts the reply. The shared mindex decides whether a reply replaces the list or is appended
 * to it. A child click calls Collect, which sends the removal request for that goods id.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.GoodsListAdapter2;
import com.data.qingdd.Model.CollectLIstBean;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.R;
import com.data.qingdd.View.EmptyView;
import com.data.qingdd.View.FootView;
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

public class MycollectActivity extends BaseActivity {
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private GoodsListAdapter2 goodsListAdapter;
    /**
     * One-based page number shared by refresh, load-more and both getList callbacks; a reply for
     * page 1 replaces the list, any other page is appended.
     */
    private int mindex = 1;
    private String word;


    @Override
    protected int getLayout() {
        return R.layout.activity_collect;
    }

    @Override
    protected void init() {
        word = getIntent().getStringExtra("word");
        //下拉刷新
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the reply replace the whole list instead of appending
                // to it.
                mindex = 1;
                getList();
            }
        });
        //list
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        goodsListAdapter = new GoodsListAdapter2();
        goodsListAdapter.bindToRecyclerView(rvList);
        //上拉加载
        goodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; if the request fails, onFailure steps it back so
                // the next load-more asks for the same page again.
                mindex = mindex + 1;
                getList();
            }
        }, rvList);
        //空布局
        goodsListAdapter.setEmptyView(new EmptyView(this, "什么都没有~", "去逛逛", R.mipmap.gouwuchekongbai, 4));
        //点击事件
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(MycollectActivity.this, GoodsDetailActivity.class);
                intent.putExtra("GoodsID", goodsListAdapter.getData().get(i).getGoods_id());
                startActivity(intent);
            }
        });
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The row is removed locally straight away, without waiting for the server reply;
                // Collect only shows a toast on success.
                Collect(goodsListAdapter.getData().get(i).getGoods_id());
                goodsListAdapter.getData().remove(i);
                adapter.notifyItemRemoved(i);
                // Rebinds the rows after the removed one so their positions match the data again;
                // e.g. with 5 items and i = 1, 4 remain and the range is (1, 3).
                adapter.notifyItemRangeChanged(i, goodsListAdapter.getData().size() - i);
            }
        });
        getList();
    }

    private void getList() {
        // Every callback path below calls hideDialog, so the dialog opened here is closed on both
        // success and failure.
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getfaviouritegoods");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("page_index", mindex);
        // Page size 20 must match the "< 20" test in onResponse that detects the last page.
        jsonObject.addProperty("page_size", 20);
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
            // The whole JSON is DES-encrypted into the one "data" field; if encryption throws, the
            // map stays empty and the post still goes out.
            map.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                // On failure, page 1 only stops the refresh animation; a later page rolls mindex
                // back and marks load-more as failed so the user can retry.
                if (mindex == 1) {
                    refresh.finishRefresh();
                } else {
                    mindex--;
                    goodsListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    // The reply is decrypted with the same DesUtil before Gson parses it into
                    // CollectLIstBean.
                    String mResult = DesUtil.decrypt(response);
                    CollectLIstBean bean = new Gson().fromJson(mResult, CollectLIstBean.class);
                    if (mindex == 1) {
                        refresh.finishRefresh();
                        goodsListAdapter.setNewData(bean.getData());
                    } else {
                        goodsListAdapter.addData(bean.getData());
                    }
                    // A short page means the end of the list: e.g. 7 items ends load-more and
                    // shows the footer, while exactly 20 calls loadMoreComplete so another page
                    // can be requested.
                    if (bean.getData().size() < 20) {
                        goodsListAdapter.loadMoreEnd(true);
                        // Old footers are cleared first so that repeated end-of-list replies don't
                        // stack several FootViews.
                        goodsListAdapter.removeAllFooterView();
                        goodsListAdapter.addFooterView(new FootView(MycollectActivity.this));
                    } else {
                        goodsListAdapter.loadMoreComplete();
                    }
                    LogUtils.e(mResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消收藏商品
     *
     * @param goods_id 商品ID
     */
    private void Collect(String goods_id) {
        // Builds the same request envelope as getList but with the unset action, the goods id, a
        // parent id of 0, a quantity of 1 and an empty attribute id.
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "unsetfaviouritegoods");
        jsonObject.addProperty("goods_id", goods_id);
        jsonObject.addProperty("goods_parent_id", 0);
        jsonObject.addProperty("goods_number", 1);
        jsonObject.addProperty("goods_attr_id", "");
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
            String data = DesUtil.encrypt(jsonObject.toString());
            map.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String mResult = DesUtil.decrypt(response);
                    LogUtils.e(mResult);
                    Gbean gbean = new Gson().fromJson(mResult, Gbean.class);
                    // The toast shows only when the server reports error 0; any other result is
                    // silent, and the row has already been removed from the list.
                    if (gbean.getError() == 0) {
                        ToastUtils.show("已取消收藏");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
