/*
 * Shows the signed-in user's shopping cart. Each row has a quantity stepper and a check box, and
 * the bottom bar has a select-all box with the checked total, an edit mode that swaps the price
 * bar for a delete button, and a paged two-column grid of "hot" goods. Every server call builds a
 * JSON object holding an action name and device fields, encrypts it with DesUtil into one "data"
 * form field, and posts it. The reply is then decrypted and parsed with Gson. Quantity changes,
 * deletes and select-all end by calling getCart on success, which reloads the list, total and
 * select-all box, while a single-row check applies the price and select-all flag from its own
 * reply. getCart runs on resume, when the fragment is shown again, on pull-to-refresh and on a
 * ShopBus event.
 */
package com.data.qingdd.Fragmnet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.SubmitOrderActivity;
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
import com.data.qingdd.base.BaseFragment;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.SPUtils;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cart adapter's data list is the local copy of the cart rows. Handlers edit those row objects
 * in place before the server answers, and the next successful getCart replaces them with the
 * server's list.
 */
public class ShopCartFragment extends BaseFragment {

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.rvShop)
    RecyclerView rvShop;
    @BindView(R.id.llGou)
    LinearLayout llGou;
    /**
     * The bottom select-all box. The same id on each cart row is handled separately in
     * onItemChildClick.
     */
    @BindView(R.id.cb_store)
    CheckBox cbStore;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.llPrice)
    LinearLayout llPrice;
    @BindView(R.id.rvGuess)
    RecyclerView rvGuess;
    @BindView(R.id.BtnShop)
    QMUIRoundButton BtnShop;
    @BindView(R.id.BtnDelete)
    QMUIRoundButton BtnDelete;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private ShopCartAdapter shopCartAdapter;
    /**
     * The last parsed getcartgoods reply, replaced on each successful getCart.
     */
    private ShopCartBean shopCartBean;
    /**
     * Page index for the guess grid, starting at 1. Load-more increments it before fetching; page
     * 1 replaces the grid's data and later pages append to it.
     */
    private int mindex = 1;
    /**
     * 0 is normal mode and 1 is edit mode, which shows BtnDelete and hides llPrice. edit() toggles
     * it; BtnDelete and an empty cart reset it to 0.
     */
    private int editType = 0;
    private GoodsGridListAdapter goodsListAdapter;
    /**
     * Makes sure the grid's FootView is added only once, even if several short pages arrive.
     */
    private boolean isAddFoot;
    Unbinder unbinder;

    @Override
    protected int getLayout() {
        return R.layout.fragmetn_shop;
    }

    @Override
    protected void init() {
        // Pads the top bar by the status bar height so its content starts below the status bar.
        llTop.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        ibLeft.setVisibility(View.GONE);
        ((View) ibLeft.getParent()).findViewById(R.id.tvBackWord).setVisibility(View.GONE);
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopCartAdapter = new ShopCartAdapter();
        shopCartAdapter.bindToRecyclerView(rvShop);

        // Pull-to-refresh reloads only the cart, not the guess grid. getCart ends the refresh
        // animation on each of its exits: not logged in, failure, and response.
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCart();
            }
        });
        // Loads page 1 of the guess grid once here; the cart itself is loaded from onResume.
        getGoodsList();
        shopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Decrements the quantity but never below 1. "3" sends 2, while "1" writes
                    // back and sends 1 again.
                    case R.id.ivDown:
                        int number = Integer.parseInt(shopCartAdapter.getData().get(position).getGoods_number());
                        if (number > 1) {
                            number--;
                        }
                        // Only the row model changes here and the adapter is not notified; the row
                        // shows the new number after changeNum succeeds and getCart calls
                        // setNewData.
                        shopCartAdapter.getData().get(position).setGoods_number(number + "");
                        changeNum(shopCartAdapter.getData().get(position).getRec_id(), number);

                        break;
                    case R.id.ivUp:
                        // There is no client-side upper limit: "2" becomes 3 and is sent as is.
                        int numbers = Integer.parseInt(shopCartAdapter.getData().get(position).getGoods_number()) + 1;
                        shopCartAdapter.getData().get(position).setGoods_number(numbers + "");
                        changeNum(shopCartAdapter.getData().get(position).getRec_id(), numbers);
                        break;
                    case R.id.cb_store:
                        // When the click arrives the box already shows its new state. The row
                        // stores "1" or "0" as a string, which BtnDelete and onViewClicked later
                        // compare against "1".
                        if (((CheckBox) view).isChecked()) {
                            shopCartAdapter.getData().get(position).setIs_check("1");
                            cartcheck(shopCartAdapter.getData().get(position), 1);
                        } else {
                            shopCartAdapter.getData().get(position).setIs_check("0");
                            cartcheck(shopCartAdapter.getData().get(position), 0);

                        }
                        break;
                }
            }
        });
        shopCartAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                // Confirms with a "delete this item" dialog before removing the row; cancel only
                // closes the dialog.
                new BaseDialog.Builder(getActivity())
                        .setTitle("删除此商品")
                        .setMessage("")
                        .setPositiveButton("确定", (qdInviteDialog, which1) -> {
                            // The position i is taken at long-press time and the row is looked up
                            // again when the user confirms.
                            deletegoods(shopCartAdapter.getData().get(i));
                            qdInviteDialog.dismiss();
                        })
                        .setNegativeButton("取消", (qdInviteDialog1, which) -> {
                            qdInviteDialog1.dismiss();
                        })
                        .create()
                        .show();
                // Returning true consumes the long press, so it does not also count as an item
                // click.
                return true;
            }
        });
        shopCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Rows whose is_package_buy is 1 open no detail page.
                if (shopCartAdapter.getData().get(i).getIs_package_buy() == 1) {
                    return;
                }
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                // Cart rows pass getGoods_id under the extra "GoodsID"; grid items pass getId
                // under the same key.
                intent.putExtra("GoodsID", shopCartAdapter.getData().get(i).getGoods_id());
                startActivity(intent);
            }
        });
        // Two-column grid for the recommended goods under the cart.
        rvGuess.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsListAdapter = new GoodsGridListAdapter();
        goodsListAdapter.bindToRecyclerView(rvGuess);
        goodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances to the next page before requesting it. getGoodsList decides from the
                // reply size whether more pages remain.
                mindex++;
                getGoodsList();
            }
        }, rvGuess);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("GoodsID", goodsListAdapter.getData().get(i).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Bound to the select-all box. isChecked already holds the toggled state when the click
     * handler runs, so ticking it sends 1 and unticking sends 0.
     */
    @OnClick(R.id.cb_store)
    public void selectAlls() {
        if (cbStore.isChecked()) {
            selectAll(1);
        } else {
            selectAll(0);
        }
    }

    /**
     * Posts cartcheckall with is_check 1 or 0. On error code 0 it reloads the whole cart.
     * onFailure does nothing, so the box keeps the state the user gave it.
     */
    private void selectAll(int isCheck) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "cartcheckall");
        jsonObject.addProperty("is_check", isCheck);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            // The whole JSON payload goes to the server as one encrypted form field named "data";
            // the other request methods build it the same way.
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                    // Replies come back encrypted the same way and are decrypted before parsing. A
                    // decrypt or parse exception is only printed.
                    String responseInfo = DesUtil.decrypt(response);
                    LogUtils.e(responseInfo);
                    ShopDataBean shopDataBean = new Gson().fromJson(responseInfo, ShopDataBean.class);
                    // Only error code 0 counts as success; any other code leaves the UI as it is.
                    if (shopDataBean.getError() == 0) {
                        getCart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Changes the check state of one row by rec_id. Its reply carries the new checked price and
     * select-all flag, which parseData applies without reloading the list.
     */
    private void cartcheck(ShopCartBean.DataBean.GoodsListBean goodsListBean, int checks) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "cartcheck");
        jsonObject.addProperty("rec_id", goodsListBean.getRec_id());
        jsonObject.addProperty("is_check", checks);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                    String responseInfo = DesUtil.decrypt(response);
                    LogUtils.e(responseInfo);
                    ShopDataBean shopDataBean = new Gson().fromJson(responseInfo, ShopDataBean.class);
                    if (shopDataBean.getError() == 0) {
                        parseData(shopDataBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void parseData(ShopDataBean shopDataBean) {
        // Shows the checked total formatted by StringUtils.Money, and ticks the select-all box
        // only when all_allno is 1.
        tvTotalPrice.setText(StringUtils.Money(shopDataBean.getData().getPrice()));
        if (shopDataBean.getData().getAll_allno() == 1) {
            // setChecked does not trigger the box's click handler, so updating it here does not
            // send another cartcheckall.
            cbStore.setChecked(true);
        } else {
            cbStore.setChecked(false);
        }
    }

    /**
     * Removes one cart row by rec_id behind the progress dialog. The reply is parsed as Gbean only
     * to read its error code, and success reloads the cart.
     */
    private void deletegoods(ShopCartBean.DataBean.GoodsListBean goods_list) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "removecart");
        jsonObject.addProperty("rec_id", goods_list.getRec_id());
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                    String responseInfo = DesUtil.decrypt(response);
                    LogUtils.e(responseInfo);
                    Gbean gbean = new Gson().fromJson(responseInfo, Gbean.class);
                    if (gbean.getError() == 0) {
                        getCart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts removecart with no rec_id. On success it shows a short "删除" toast and does not reload
     * the cart.
     */
    private void deleteAll() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "removecart");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                    String responseInfo = DesUtil.decrypt(response);
                    LogUtils.e(responseInfo);
                    Gbean gbean = new Gson().fromJson(responseInfo, Gbean.class);
                    if (gbean.getError() == 0) {
                        ToastUtils.show("删除");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the main thread whenever a ShopBus event reaches this subscriber, and reloads the
     * cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(ShopBus shopBus) {
        getCart();
    }

    /**
     * Reloads when a hide/show transaction makes the fragment visible again, because onResume does
     * not fire in that case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getCart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart each time the fragment resumes, so changes made on other screens show
        // up.
        getCart();
    }

    /**
     * Requests page mindex of "hot" goods, 20 per page, with order_type 0.
     */
    private void getGoodsList() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getgoods");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("type", "hot");
        jsonObject.addProperty("order_type", 0);
        jsonObject.addProperty("page_index", mindex);
        jsonObject.addProperty("page_size", 20);
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                    String responseInfo = DesUtil.decrypt(response);
                    GoodsList goodsListBeanList = new Gson().fromJson(responseInfo, GoodsList.class);
                    // Page 1 replaces the grid's data, and later pages append to it.
                    if (mindex == 1) {
                        goodsListAdapter.setNewData(goodsListBeanList.getData());
                    } else {
                        goodsListAdapter.addData(goodsListBeanList.getData());
                    }
                    // 20 matches page_size, so a shorter page means no more pages remain. For
                    // example, page 1 returns 20 items and calls loadMoreComplete; scrolling
                    // requests page 2; if that returns 7 items they are appended,
                    // loadMoreEnd(true) hides the load-more view, and the footer is added once.
                    if (goodsListBeanList.getData().size() < 20) {
                        goodsListAdapter.loadMoreEnd(true);
                        if (!isAddFoot) {
                            goodsListAdapter.addFooterView(new FootView(getActivity()));
                            isAddFoot = true;
                        }
                    } else {
                        goodsListAdapter.loadMoreComplete();
                    }
                    LogUtils.e(responseInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reloads the cart rows, total and select-all box from getcartgoods behind the progress
     * dialog.
     */
    private void getCart() {
        // Resets the empty view on every call. It shows "什么都没有~" with a "去加购" action whenever the
        // list is empty.
        shopCartAdapter.setEmptyView(new EmptyView(getActivity(), "什么都没有~", "去加购", R.mipmap.meiyoudizhi, 5));
        // With no login it only stops the refresh animation and sends no request, so the current
        // rows stay on screen.
        if (!SPUtils.isLogin(getActivity())) {
            refresh.finishRefresh();
            return;
        }
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getcartgoods");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                if (refresh != null) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                if (refresh == null) { // the view is gone: onDestroyView unbound it
                    return;
                }
                refresh.finishRefresh();
                // The select-all box and total are reset to unchecked and "0.00" before parsing,
                // so an error code or a parse failure leaves them at those values.
                cbStore.setChecked(false);
                tvTotalPrice.setText(StringUtils.Money("0.00"));
                try {
                    String responseInfo = DesUtil.decrypt(response);
                    LogUtils.e(responseInfo);
                    shopCartBean = new Gson().fromJson(responseInfo, ShopCartBean.class);
                    if (shopCartBean.getError() == 0) {
                        // Replaces all rows with the server's list, which also drops the in-place
                        // edits the row handlers made.
                        shopCartAdapter.setNewData(shopCartBean.getData().getGoods_list());
                        // An empty cart leaves edit mode with the same steps as edit()'s off
                        // branch: editType 0, "编辑" label, delete button hidden, price bar shown.
                        if (shopCartBean.getData().getGoods_list().size() == 0) {
                            editType = 0;
                            tvEdit.setText("编辑");
                            BtnDelete.setVisibility(View.GONE);
                            llPrice.setVisibility(View.VISIBLE);
                        }
                        // The total shown here comes from total.goods_price, while cartcheck's
                        // reply uses data.price.
                        tvTotalPrice.setText(StringUtils.Money(shopCartBean.getData().getTotal().getGoods_price()));
                        if (shopCartBean.getData().getAll_allno() == 1) {
                            cbStore.setChecked(true);
                        } else {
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
     * Sends the new quantity for rec_id as updatecart. On success getCart redraws the row with the
     * stored number.
     */
    private void changeNum(String rec_id, int number) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "updatecart");
        jsonObject.addProperty("rec_id", rec_id);
        jsonObject.addProperty("goods_number", number);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                    String responseInfo = DesUtil.decrypt(response);
                    Gbean gbean = new Gson().fromJson(responseInfo, Gbean.class);
                    LogUtils.e(responseInfo);
                    if (gbean.getError() == 0) {
                        getCart();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment supplies the root view, and binding it here fills the @BindView fields and
        // connects the @OnClick handlers.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null; this is why getCart's callbacks check refresh
        // before touching views.
        unbinder.unbind();
    }



    /**
     * Sends one removecart request for each row whose trimmed is_check is "1", and each success
     * triggers its own getCart. With three rows and two checked, two deletes and two reloads
     * follow. Edit mode is left right away without waiting for the replies.
     */
    @OnClick(R.id.BtnDelete)
    public void BtnDelete() {
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            if (shopCartAdapter.getData().get(i).getIs_check().trim().equals("1")) {
                deletegoods(shopCartAdapter.getData().get(i));
            }
        }
        editType = 0;
        tvEdit.setText("编辑");
        BtnDelete.setVisibility(View.GONE);
        llPrice.setVisibility(View.VISIBLE);

    }

    /**
     * Toggles edit mode. Mode 1 shows "完成" and the delete button in place of the price bar, and
     * mode 0 restores "编辑" and the price bar.
     */
    @OnClick(R.id.tvEdit)
    public void edit() {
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
     * Opens SubmitOrderActivity if at least one row has is_check "1". Otherwise it shows the
     * "未勾选商品" message.
     */
    @OnClick(R.id.BtnShop)
    public void onViewClicked() {
        boolean isChecks = false;
        for (int i = 0; i < shopCartAdapter.getData().size(); i++) {
            if (shopCartAdapter.getData().get(i).getIs_check().equals("1")) {
                isChecks = true;
            }
        }
        if (isChecks) {
            startActivity(SubmitOrderActivity.class);
        } else {
            show("未勾选商品");
        }
    }
}
