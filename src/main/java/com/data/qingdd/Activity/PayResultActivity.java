/*
 * Shows the result of a payment using the "tpye" extra: 1 shows success, and any other value
 * switches the icon, text and button to the failure form. Below the result it loads a two-column
 * grid of "hot" goods, 20 per page, with the encrypted request and response used elsewhere. mindex
 * is the shared page counter. The load-more listener raises it before fetching, a failed page
 * lowers it again, and the response handler uses it to replace or append data. The buttons either
 * return for another payment attempt, restart MainActivity, or open the order list.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.GoodsGridListAdapter;
import com.data.qingdd.MainActivity;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.View.FootView;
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

public class PayResultActivity extends BaseActivity {


    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.ivPaystatus)
    ImageView ivPaystatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.BtnBuy)
    QMUIRoundButton BtnBuy;
    @BindView(R.id.BtnView)
    QMUIRoundButton BtnView;
    @BindView(R.id.rvGuess)
    RecyclerView rvGuess;
    private GoodsGridListAdapter goodsListAdapter;

    /**
     * 1-based page number. The first request uses 1, and each load-more adds one before it
     * fetches.
     */
    private int mindex = 1;
    /**
     * Defaults to 0 when the extra is missing, which shows the failure form.
     */
    private int tpye;
    private boolean isRecharge;
    @Override
    protected int getLayout() {
        return R.layout.activity_payresult;
    }

    @Override
    protected void init() {
        tpye = getIntent().getIntExtra("tpye", 0);
        isRecharge = getIntent().getBooleanExtra("isRecharge",false);
        // The order list button is hidden when the "isRecharge" extra is true.
        if (isRecharge){
            BtnView.setVisibility(View.GONE);
        }
        // Any value other than 1, including the default 0, shows the failure form.
        if (tpye !=1){
            ivPaystatus.setBackgroundResource(R.mipmap.zhifufail);
            BtnBuy.setText("去支付");
            tvStatus.setText("支付失败");
        }

        rvGuess.setLayoutManager(new GridLayoutManager(this,2));
        goodsListAdapter = new GoodsGridListAdapter();
        goodsListAdapter.bindToRecyclerView(rvGuess);

        // Increments the page before requesting, so a failure must undo it; onFailure does that
        // for pages above 1.
        goodsListAdapter.setOnLoadMoreListener(() -> {
            mindex ++;
            getGoodsList();
        }, rvGuess);

        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PayResultActivity.this, GoodsDetailActivity.class);
                intent.putExtra("GoodsID", goodsListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // The first page loads as the screen opens, with mindex still at 1.
        getGoodsList();
    }

    private void getGoodsList() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getgoods");
        object.addProperty("appcode", "QINDD");
        object.addProperty("type", "hot");
        object.addProperty("order_type", 0);
        object.addProperty("page_index", mindex);
        object.addProperty("page_size", 20);
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        object.addProperty("phonebrand", android.os.Build.BRAND);
        object.addProperty("phonetype", android.os.Build.MODEL);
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
                // Only load-more failures roll back. For example, if page 3 fails, mindex returns
                // to 2 and the next load-more asks for page 3 again. A failed first page leaves
                // mindex at 1 and does not touch the load-more state.
                if (mindex > 1) {
                    mindex--;
                    goodsListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String s = DesUtil.decrypt(response);
                    GoodsList goodsList = new Gson().fromJson(s, GoodsList.class);
                    // Page 1 replaces the adapter's data, and later pages append to it.
                    if (mindex == 1) {
                        goodsListAdapter.setNewData(goodsList.getData());
                    } else {
                        goodsListAdapter.addData(goodsList.getData());
                    }

                    // A short page marks the end. For example, 7 items calls loadMoreEnd(true),
                    // which hides the load-more view, and adds a FootView. Exactly 20 keeps
                    // loading on, so the next page may come back empty and end the list then.
                    if (goodsList.getData().size() < 20) {
                        goodsListAdapter.loadMoreEnd(true);
                        goodsListAdapter.addFooterView(new FootView(PayResultActivity.this));
                    } else {
                        goodsListAdapter.loadMoreComplete();
                    }

                    LogUtils.e(s);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Decrypt or parse errors reuse the failure path with a null call, so the page
                    // rollback also applies to them.
                    onFailure(null, e);
                }
            }
        });
    }

    @OnClick({R.id.BtnBuy, R.id.BtnView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.BtnBuy:
                // With tpye 0, finish() returns to the previous screen for another attempt. Any
                // other value starts MainActivity on a cleared task, so the pay screens are no
                // longer on the back stack.
                if (tpye == 0){
                    finish();
                }else {
                    Intent intent = new Intent(PayResultActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.BtnView:
                Intent intent = new Intent(PayResultActivity.this, MyOrderActivity.class);
                // Opens the order list with mIndex 0.
                intent.putExtra("mIndex", 0);
                startActivity(intent);
                break;
        }
    }
}
