/*
 * Runs the shopping-cart screen, which shows the cart rows, a select-all box with the total price,
 * an edit mode for deleting rows and a paged two-column grid of hot goods below. Every server call
 * follows the same path: build a JsonObject with an `_action` and device fields, encrypt it with
 * DesUtil into the "data" form field, post it, then decrypt the response and parse it with Gson.
 * Cart changes (quantity, check, delete, select-all) edit the adapter's rows locally first and
 * mostly end by calling getCart, which reloads the whole list. getCart runs on every resume, on
 * pull-to-refresh and on each ShopBus event, so the list is rebuilt often. The goods grid keeps
 * its own page counter, mindex, which moves forward on load-more and back on failure.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.GoodsGridListAdapter;
import com.data.qingdd.Adapter.ShopCartAdapter;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.ShopBus;
import com.data.qingdd.Model.ShopCartBean;
import com.data.qingdd.Model.ShopDataBean;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.View.EmptyView;
import com.data.qingdd.View.FootView;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.StatusBarUtil;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R.id.rvShop)
    RecyclerView rvShop;
    /**
     * Holds the cart rows; its getData list is the local copy that click handlers change before
     * the server confirms.
     */
    private ShopCartAdapter shopCartAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Last cart response parsed by getCart; it is replaced on each successful reload.
     */
    private ShopCartBean shopCartBean;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    /**
     * 0 is normal mode, with the price bar showing; 1 is edit mode, with the delete button
     * showing. edit toggles it, and both BtnDelete and an empty cart reset it to 0.
     */
    private int editType = 0;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.cb_store)
    CheckBox cbStore;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    Unbinder unbinder;
    @BindView(R.id.BtnShop)
    QMUIRoundButton BtnShop;
    @BindView(R.id.BtnDelete)
    QMUIRoundButton BtnDelete;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.rvGuess)
    RecyclerView rvGuess;
    @BindView(R.id.llGou)
    LinearLayout llGou;
    private GoodsGridListAdapter goodsListAdapter;
    /**
     * Page number for the goods grid, starting at 1. Load-more increments it before fetching, and
     * a failed later page decrements it again.
     */
    private int mindex=1;

    @Override
    protected int getLayout() {
        return R.layout.fragmetn_shop;
    }

    /**
     * The CheckBox has already flipped its own state when this click runs, so isChecked gives the
     * new state, which is sent to the server as 1 or 0.
     */
    @OnClick(R.id.cb_store)
    public void  selectAlls(){
        if (cbStore.isChecked()){
            selectAll(1);
        }else {
            selectAll(0);
        }
    }
    /**
     * Wires both lists and their listeners and loads the first goods page; the cart itself is
     * loaded by onResume, not here.
     */
    @Override
    protected void init() {

        // Pads the top bar by the status-bar height so its content sits below the status bar.
        llTop.setPadding(0, StatusBarUtil.getStatusBarHeight(this),0,0);
        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rvShop.setLayoutManager(new LinearLayoutManager(this));
        shopCartAdapter = new ShopCartAdapter();
        shopCartAdapter.bindToRecyclerView(rvShop);


        //刷新监听
        refresh.setRefreshHeader(new ClassicsHeader(this));
        // getCart ends the refresh animation in both its success and failure callbacks, so the
        // spinner always stops after a pull.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCart();
            }
        });
        // Runs with mindex still 1, so this request takes the setNewData branch of the response
        // handler.
        getGoodsList();
        shopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivUp:
                        // The quantity is stored as a string, so it is parsed, raised by one and
                        // written back before the request; for example, "3" becomes 4. A
                        // non-numeric value would throw NumberFormatException here.
                        int up = Integer.parseInt(shopCartAdapter.getData().get(position).getGoods_number()) + 1;
                        shopCartAdapter.getData().get(position).setGoods_number(up+"");
                        changeNum(shopCartAdapter.getData().get(position).getRec_id(), up);
                        break;
                    case R.id.ivDown:
                        // The count never goes below 1. From "1" the value stays 1, and an update
                        // with 1 is still sent.
                        int down = Integer.parseInt(shopCartAdapter.getData().get(position).getGoods_number());
                        if (down > 1) {
                            down--;
                        }
                        shopCartAdapter.getData().get(position).setGoods_number(down+"");
                        changeNum(shopCartAdapter.getData().get(position).getRec_id(), down);
                        break;
                    // The row's check flag is set locally first. cartcheck's response then
                    // refreshes only the total and the select-all box, not the rows.
                    case R.id.cb_store:
                        CheckBox checkBox=(CheckBox)view;
                        if (checkBox.isChecked()){
                            shopCartAdapter.getData().get(position).setIs_check("1");
                            cartcheck(shopCartAdapter.getData().get(position),1);
                        }else {
                            shopCartAdapter.getData().get(position).setIs_check("0");
                            cartcheck(shopCartAdapter.getData().get(position),0);
                        }
                        break;

                }
            }
        });

        shopCartAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new BaseDialog.Builder(ShopCartActivity.this)
                        .setTitle("删除此商品")
                        .setMessage("")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The position is read when the confirm button is pressed, so the row
                            // that is deleted is whichever one sits at that index then.
                            deletegoods(shopCartAdapter.getData().get(position));
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create().show();

                return true;
            }
        });
        shopCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(ShopCartActivity.this,GoodsDetailActivity.class);
                intent.putExtra("GoodsID",shopCartAdapter.getData().get(position).getGoods_id());
                startActivity(intent);
            }
        });

        //GridlayoutManager
        rvGuess.setLayoutManager(new GridLayoutManager(this,2));
        goodsListAdapter = new GoodsGridListAdapter();
        goodsListAdapter.bindToRecyclerView(rvGuess);
        // Moves to the next page before fetching. getGoodsList's failure handler moves it back so
        // the same page is asked for again.
        goodsListAdapter.setOnLoadMoreListener(() -> {
            mindex++;
            getGoodsList();
        }, rvGuess);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(ShopCartActivity.this,GoodsDetailActivity.class);
                intent.putExtra("GoodsID",goodsListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }


    /**
     * Sets the check flag on every cart row at once. On error code 0 it reloads the whole cart
     * with getCart instead of patching rows. On network failure nothing is updated, so the
     * select-all box keeps its toggled state.
     */
    private void selectAll(int isCheck){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "cartcheckall");
        jsonObject.addProperty("is_check", isCheck);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(ShopCartActivity.this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        // UTF-8 is a charset every Java platform must support, so this catch is not reached in
        // practice.
        try {
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        // If encryption throws, the map has no "data" entry and the post is still sent without it.
        try {
            String returnGson = DesUtil.encrypt(jsonObject.toString());
            params.put("data", returnGson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Decrypt or parse errors are only printed; the screen shows no feedback for them.
                try {
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    ShopDataBean shopBean = gson.fromJson(result, ShopDataBean.class);
                    if (shopBean.getError() == 0) {
                        getCart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }



    /**
     * Changes one row's check flag by rec_id. On success it applies the returned total and
     * select-all state through parseData rather than reloading the list.
     */
    private void cartcheck(ShopCartBean.DataBean.GoodsListBean good,int isCheck){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "cartcheck");
        jsonObject.addProperty("rec_id", good.getRec_id());
        jsonObject.addProperty("is_check", isCheck);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(ShopCartActivity.this));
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
            String returnGson = DesUtil.encrypt(jsonObject.toString());
            params.put("data", returnGson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    ShopDataBean shopBean = gson.fromJson(result, ShopDataBean.class);
                    if (shopBean.getError() == 0) {
                        parseData(shopBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Applies a check-state response: the formatted price goes into the total, and the select-all
     * box is checked only when all_allno equals 1.
     */
    private void parseData(ShopDataBean shopBean) {
        tvTotalPrice.setText(StringUtils.Money(shopBean.getData().getPrice()));
        if (shopBean.getData().getAll_allno()==1){
            cbStore.setChecked(true);
        }else {
            cbStore.setChecked(false);
        }
    }

    /**
     * 删除商品
     */
    private void deletegoods(ShopCartBean.DataBean.GoodsListBean good){
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "removecart");
        jsonObject.addProperty("rec_id", good.getRec_id());
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(ShopCartActivity.this));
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
            String returnGson = DesUtil.encrypt(jsonObject.toString());
            params.put("data", returnGson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    Gbean shopBean = gson.fromJson(result, Gbean.class);
                    if (shopBean.getError() == 0) {
                       getCart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 删除请求（不带 rec_id）
     */
    private void deleteAll(){
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "removecart");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(ShopCartActivity.this));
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
            String returnGson = DesUtil.encrypt(jsonObject.toString());
            params.put("data", returnGson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    Gbean shopBean = gson.fromJson(result, Gbean.class);
                    if (shopBean.getError() == 0) {
                        ToastUtils.show("删除");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Any ShopBus event delivered on the main thread reloads the cart; the event's contents are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(ShopBus shopBus) {
        getCart();
    }

    /**
     * Reloading on every resume makes changes made on the detail or order screens show up when the
     * user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCart();
    }

    //猜你喜欢
    private void getGoodsList() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getgoods");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("type", "hot");
        jsonObject.addProperty("order_type", 0);
        jsonObject.addProperty("page_index", mindex);
        jsonObject.addProperty("page_size", 20);
        jsonObject.addProperty("appchannel", Constants.get_app_channel(ShopCartActivity.this));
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
            String returnGson = DesUtil.encrypt(jsonObject.toString());
            params.put("data", returnGson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                // A failed first page changes nothing, because there is no load-more state to undo
                // and mindex is already 1.
                if (mindex > 1) {
                    mindex--;
                    goodsListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String result = DesUtil.decrypt(response);
                    GoodsList goodsList = new Gson().fromJson(result, GoodsList.class);
                    if (mindex == 1) {
                        goodsListAdapter.setNewData(goodsList.getData());
                    } else {
                        goodsListAdapter.addData(goodsList.getData());
                    }
                    if (goodsList.getData().size() < 20) {
                        // Passing true ends load-more without its own end view; the added FootView
                        // marks the end of the list instead.
                        goodsListAdapter.loadMoreEnd(true);
                        goodsListAdapter.addFooterView(new FootView(ShopCartActivity.this));
                    } else {
                        goodsListAdapter.loadMoreComplete();
                    }
                    LogUtils.e(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A bad response is handled like a network failure, so mindex is rolled back
                    // and load-more is marked failed. hideDialog runs a second time here.
                    onFailure(null, e);
                }

            }

        });
    }

    /**
     * Resets the empty view on every call, then fetches the full cart and rebuilds the list. The
     * select-all box and the total are cleared before parsing, so a response that fails to parse
     * leaves them unchecked and at zero.
     */
    private void getCart(){
        shopCartAdapter.setEmptyView(new EmptyView(this,"什么都没有~","去加购", R.mipmap.meiyoudizhi,5));
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getcartgoods");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(ShopCartActivity.this));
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
            String returnGson = DesUtil.encrypt(jsonObject.toString());
            params.put("data", returnGson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                refresh.finishRefresh();
                cbStore.setChecked(false);
                tvTotalPrice.setText(StringUtils.Money("0.00"));
                try {
                    String result = DesUtil.decrypt(response);
                    LogUtils.e(result);
                    Gson gson = new Gson();
                    shopCartBean = gson.fromJson(result, ShopCartBean.class);
                    if (shopCartBean.getError()==0){
                        // The server's rows replace the local ones, which discards any local
                        // quantity or check edits.
                        shopCartAdapter.setNewData(shopCartBean.getData().getGoods_list());
                        // An empty cart forces the screen out of edit mode, so the delete button
                        // does not stay shown with nothing to delete.
                        if (shopCartBean.getData().getGoods_list().size()==0){
                            editType = 0;
                            tvEdit.setText("编辑");
                            BtnDelete.setVisibility(View.GONE);
                            llPrice.setVisibility(View.VISIBLE);
                        }
                        // The total shown comes from total.goods_price, which is a different field
                        // from the price parseData uses.
                        tvTotalPrice.setText(StringUtils.Money(shopCartBean.getData().getTotal().getGoods_price()));
                        if (shopCartBean.getData().getAll_allno()==1){
                            cbStore.setChecked(true);
                        }else {
                            cbStore.setChecked(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * The adapter row already holds num when this runs. On error code 0, getCart replaces the rows
     * with the server's values. On failure the dialog is hidden and the local value stays.
     */
    private void changeNum(String recId, int num) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "updatecart");
        jsonObject.addProperty("rec_id", recId);
        jsonObject.addProperty("goods_number", num);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(ShopCartActivity.this));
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
            String returnGson = DesUtil.encrypt(jsonObject.toString());
            params.put("data", returnGson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String result = DesUtil.decrypt(response);
                    Gbean gbean = new Gson().fromJson(result, Gbean.class);
                    LogUtils.e(result);
                    if (gbean.getError() == 0) {
                        getCart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @OnClick(R.id.BtnDelete)
    public void BtnDelete() {
        // A row counts as checked when is_check, after trim, equals "1". Each such row is deleted
        // with a separate request.
        for (int i=0;i<shopCartAdapter.getData().size();i++){
          if (shopCartAdapter.getData().get(i).getIs_check().trim().equals("1")){
              deletegoods(shopCartAdapter.getData().get(i));
          }
        }


        // Edit mode is left straight away, without waiting for the delete requests to finish.
        editType = 0;
        tvEdit.setText("编辑");
        BtnDelete.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);
    }
    /**
     * Switches between the two modes, swapping the label and which of the delete button and the
     * price bar is visible.
     */
    @OnClick(R.id.tvEdit)
    public void edit(){
        if (editType == 0) {
            editType = 1;
            tvEdit.setText("完成");
            BtnDelete.setVisibility(View.VISIBLE);
            llPrice.setVisibility(View.GONE);
        } else {
            editType = 0;
            tvEdit.setText("编辑");
            BtnDelete.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
        }
    }





    /**
     * Opens order submission only if at least one row has is_check equal to "1". Otherwise it
     * shows a message that nothing is checked.
     */
    @OnClick(R.id.BtnShop)
    public void onViewClicked() {
        boolean is_jie=false;
        for (int i=0;i<shopCartAdapter.getData().size();i++){
            if (shopCartAdapter.getData().get(i).getIs_check().equals("1")){
                is_jie=true;
            }
        }

        if (is_jie){
            startActivity(SubmitOrderActivity.class);
        }else {
            show("未勾选商品");
        }

    }
}
