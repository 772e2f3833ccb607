/*
 * Loads a goods item's comments page by page into a pull-to-refresh list. init takes the goods ID
 * from the intent, wires pull-to-refresh to reload page 1 and the adapter's load-more to fetch the
 * next page, then requests page 1. getList builds a JSON request, encrypts it with DesUtil into a
 * single "data" form field and posts it. On reply it decrypts the text and parses a CommentBean.
 * The shared field mindex is the page being fetched, and both callbacks read it to choose between
 * replacing and appending rows.
 */
package com.data.qingdd.Activity;

import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.CommentListAdapter2;
import com.data.qingdd.Model.CommentBean;
import com.data.qingdd.R;
import com.data.qingdd.View.FootView;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.rv_List)
    RecyclerView rvList;
    /**
     * 1-based page index. Refresh resets it to 1, and load-more increments it before each request.
     */
    private int mindex=1;
    private CommentListAdapter2 commentListAdapter;
    private String word;


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private String GoodsID;

    @Override
    protected void init() {
        word=getIntent().getStringExtra("word");
        GoodsID=getIntent().getStringExtra("GoodsID");
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before getList makes the reply replace the list instead of appending
                // to it.
                mindex=1;
                getList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        commentListAdapter = new CommentListAdapter2();
        commentListAdapter.bindToRecyclerView(rvList);
        commentListAdapter.setOnLoadMoreListener(() -> {
            mindex++;
            getList();
        }, rvList);
        getList();
    }



    private void getList() {
        showDialog();
        JsonObject gson=new JsonObject();
        gson.addProperty("_action","getgoodscomment");
        gson.addProperty("goods_id",GoodsID);
        gson.addProperty("order_type",0);
        gson.addProperty("page_index",mindex);
        // This page size must match the short-page check in onResponse.
        gson.addProperty("page_size",20);
        gson.addProperty("appcode","QINDD");
        gson.addProperty("appchannel", Constants.get_app_channel(this));
        gson.addProperty("appver", "9.6.7");
        gson.addProperty("manufacturer", Build.MANUFACTURER);
        gson.addProperty("phonebrand", Build.BRAND);
        gson.addProperty("phonetype", Build.MODEL);
        gson.addProperty("phoneos", "ANDROID");
        try {
            gson.addProperty("appname", URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> stringStringMap = new HashMap<>();
        try {
            stringStringMap.put("data", DesUtil.encrypt(gson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", stringStringMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                if (mindex == 1) {
                    refresh.finishRefresh();
                } else {
                    // Rolling the index back makes the next load-more retry the same page rather
                    // than skip it. For example, a failed page 3 leaves mindex at 2, and the next
                    // scroll asks for page 3 again.
                    mindex--;
                    commentListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    CommentBean commentBean = new Gson().fromJson(decrypt, CommentBean.class);
                    // Page 1 replaces the rows and stops the refresh animation; later pages are
                    // appended.
                    if (mindex == 1) {
                        refresh.finishRefresh();
                        commentListAdapter.setNewData(commentBean.getData());
                    } else {
                        commentListAdapter.addData(commentBean.getData());
                    }
                    // a short page means there is nothing more to load
                    if (commentBean.getData().size() < 20) {
                        // For example, with 45 comments pages 1 and 2 bring 20 each and page 3
                        // brings 5, so load-more ends here and a FootView is shown. Removing
                        // footers first keeps only one footer after repeated refreshes.
                        commentListAdapter.loadMoreEnd(true);
                        commentListAdapter.removeAllFooterView();
                        commentListAdapter.addFooterView(new FootView(CommentListActivity.this));
                    } else {
                        // A full page of exactly 20 keeps load-more enabled. So with exactly 40
                        // comments, the end is detected only when page 3 comes back empty.
                        commentListAdapter.loadMoreComplete();
                    }
                    LogUtils.e(decrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_commentlist;
    }

}
