/*
 * Shows a paged, pull-to-refresh list of goods from a remote API, filtered by a category id or by
 * a search word taken from the launching intent. init reads the intent extras, sets up the header,
 * refresh layout and adapter, then requests page one. getList builds a JSON request from the
 * shared paging, sort and range fields, encrypts it with DesUtil and posts it, then decrypts and
 * parses the reply. Refresh, load-more and the sort tabs each change mindex or mType before
 * calling getList again, and the callbacks read mindex to decide between replacing the list and
 * appending to it.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.GoodsListAdapter;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.View.FootView;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StatusBarUtil;
import com.data.qingdd.utils.StringUtils;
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

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private GoodsListAdapter goodsListAdapter;
    /**
     * One-based page index sent as page_index; reset to 1 for refresh and sort changes,
     * incremented by load-more, and rolled back when that later page fails.
     */
    private int mindex = 1;
    /**
     * Page length sent to the server and compared with the returned count to detect the last page;
     * the "size" intent extra can override the default of 20.
     */
    private int page_size = 20;
    private String word;
    /**
     * Ensures the end-of-list footer is added to the adapter only once, even across refreshes and
     * sort changes.
     */
    private boolean isAddFoot;
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.search_content_et)
    TextView searchContentEt;
    @BindView(R.id.tv_cancel)
    ImageView tvCancel;
    private String catId;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.llType1)
    LinearLayout llType1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.llType2)
    LinearLayout llType2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.llType3)
    LinearLayout llType3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.llType4)
    LinearLayout llType4;
    @BindView(R.id.ivXiao)
    ImageView ivXiao;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    private String gid;
    /**
     * init replaces this with the "type" extra, defaulting to 0; the value 1 selects the search
     * header, and anything else selects the top bar.
     */
    private int type = 1;
    /**
     * Sort code sent as order_type; it starts from the "sort" extra and is changed by the tab
     * clicks in onViewClicked.
     */
    private int mType = 0;
    /**
     * Range bounds sent as min and max on every request; they are 0 when the "money" and "money2"
     * extras are absent.
     */
    private int min = 0, max = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_goodslist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {

        word = getIntent().getStringExtra("word");
        catId = getIntent().getStringExtra("catId");
        gid = getIntent().getStringExtra("gid");
        type = getIntent().getIntExtra("type", 0);
        page_size = getIntent().getIntExtra("size", page_size);
        mType = getIntent().getIntExtra("sort", 0);
        min = getIntent().getIntExtra("money", 0);
        max = getIntent().getIntExtra("money2", 0);

        // Tapping the search text returns to the previous screen through onBackPressed.
        searchContentEt.setOnClickListener(view -> onBackPressed());

        if (type == 1) {
            //搜索
            llHead.setVisibility(View.VISIBLE);
            // Top padding equal to the status bar height keeps the custom header below the status
            // bar.
            llHead.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            tpBar.setVisibility(View.GONE);
            searchContentEt.setText(word);
        } else {
            llHead.setVisibility(View.GONE);
            tpBar.setVisibility(View.VISIBLE);
            tpBar.setTitle(word);
        }

        // Opening the cart is gated on login: a logged-out user is sent to LoginActivity instead
        // of ShopCartActivity.
        tvCancel.setOnClickListener(view -> {
            if (!SPUtils.isLogin(GoodsListActivity.this)) {
                startActivity(LoginActivity.class);
                return;
            }
            startActivity(ShopCartActivity.class);
        });

        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 so that onResponse replaces the list
                // instead of appending to it.
                mindex = 1;
                getList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        goodsListAdapter = new GoodsListAdapter();
        goodsListAdapter.bindToRecyclerView(rvList);
        // Load-more advances the page before requesting; onFailure decrements it again, so a retry
        // asks for the same page.
        goodsListAdapter.setOnLoadMoreListener(() -> {
            mindex++;
            getList();
        }, rvList);

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // goods_number is compared as the string "0"; such items show a dialog and are not
                // opened.
                if (goodsListAdapter.getData().get(position).getGoods_number().equals("0")) {
                    new BaseDialog.Builder(GoodsListActivity.this)
                            .setTitle("商品已售罄")
                            .setMessage("看看其他商品吧")
                            .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                            .create().show();
                    return;
                }
                Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                // Only the goods id is handed to the detail screen, under the "GoodsID" key.
                intent.putExtra("GoodsID", goodsListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        getList();
    }

    private void getList() {
        // The progress dialog shown here is hidden at the start of both callbacks.
        showDialog();

        JsonObject object = new JsonObject();
        object.addProperty("_action", "getgoods");
        object.addProperty("appcode", "QINDD");
        // The category takes precedence: the keyword is sent only when catId is empty, URL-encoded
        // as UTF-8.
        if (StringUtils.isNotEmpty(catId)) {
            object.addProperty("cat", catId);
        } else {
            try {
                object.addProperty("keyword", URLEncoder.encode(word, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        object.addProperty("order_type", mType);
        object.addProperty("page_index", mindex);
        object.addProperty("page_size", page_size);

        if (StringUtils.isNotEmpty(gid)) {
            object.addProperty("gid", gid);
        }

        object.addProperty("min", min);
        object.addProperty("max", max);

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
            // The whole JSON payload is encrypted with DesUtil and sent as the single form field
            // "data".
            map.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                // A failed page 1 only stops the refresh spinner; for later pages the index is
                // rolled back and the adapter shows its load-more failure state.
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
                    // The response body must be decrypted with DesUtil before Gson parses it into
                    // GoodsList.
                    String s = DesUtil.decrypt(response);
                    GoodsList goodsList = new Gson().fromJson(s, GoodsList.class);
                    if (mindex == 1) {
                        refresh.finishRefresh();
                        goodsListAdapter.setNewData(goodsList.getData());
                    } else {
                        goodsListAdapter.addData(goodsList.getData());
                    }

                    // A short page marks the end. With page_size 20, a reply of 7 items calls
                    // loadMoreEnd(true) and adds the footer, while a reply of exactly 20 leaves
                    // load-more enabled.
                    if (goodsList.getData().size() < page_size) {
                        goodsListAdapter.loadMoreEnd(true);
                        if (!isAddFoot) {
                            goodsListAdapter.addFooterView(new FootView(GoodsListActivity.this));
                            isAddFoot = true;
                        }
                    } else {
                        goodsListAdapter.loadMoreComplete();
                    }
                    LogUtils.e(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any decrypt or parse error takes the failure path, so a failed later page
                    // also rolls mindex back.
                    onFailure(null, e);
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.llType1, R.id.llType2, R.id.llType3, R.id.llType4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llType1:
                // All four tab indicators are hidden first, so only the tapped tab's indicator
                // stays visible.
                setVisibleViwe();
                view1.setVisibility(View.VISIBLE);
                mType = 0;
                mindex = 1;
                // Each sort change resets to page 1, so the newly ordered results replace the
                // current list.
                getList();
                break;
            case R.id.llType2:
                setVisibleViwe();
                view2.setVisibility(View.VISIBLE);
                // Repeated taps toggle between 3 and 4; a tap arriving from any other sort code
                // starts at 3.
                if (mType == 3) {
                    mType = 4;
                    ivXiao.setBackgroundResource(R.mipmap.zeng);
                } else {
                    mType = 3;
                    ivXiao.setBackgroundResource(R.mipmap.jian);
                }
                mindex = 1;
                getList();
                break;
            case R.id.llType3:
                setVisibleViwe();
                view3.setVisibility(View.VISIBLE);
                // Toggles between 2 and 1, starting at 2. From mType 0, successive taps give 2,
                // then 1, then 2 again.
                if (mType == 2) {
                    mType = 1;
                    ivPrice.setBackgroundResource(R.mipmap.zeng);
                } else {
                    mType = 2;
                    ivPrice.setBackgroundResource(R.mipmap.jian);
                }
                mindex = 1;
                getList();
                break;
            case R.id.llType4:
                setVisibleViwe();
                view4.setVisibility(View.VISIBLE);
                mType = 5;
                mindex = 1;
                getList();
                break;
        }
    }

    private void setVisibleViwe() {
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
        view3.setVisibility(View.INVISIBLE);
        view4.setVisibility(View.INVISIBLE);
    }


}
