/*
 * Shows one tab of the user's order list, fetched from the server 20 orders per page, and lets
 * each row open details, logistics, payment or reviews, or confirm, cancel or delete the order.
 * init reads the arguments, wires pull-to-refresh, load-more and the click handlers, then loads
 * page 1. onResume, pull-to-refresh and every OrderBus event also reset mindex to 1 and reload.
 * Each request builds a JSON object with an action name and device fields, encrypts it with
 * DesUtil into a single "data" form field and POSTs it, and the reply is decrypted before Gson
 * parses it. When cancel, confirm or delete succeeds, it posts an OrderBus, which makes the list
 * reload its first page.
 */
package com.data.qingdd.Fragmnet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Activity.ComListActivity;
import com.data.qingdd.Activity.LogisticsActivity;
import com.data.qingdd.Activity.OrderDetailActivity;
import com.data.qingdd.Activity.PayActivity;
import com.data.qingdd.Adapter.OrdersListAdapter;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.OrderBus;
import com.data.qingdd.Model.OrderListBean;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.base.BaseFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabOrderFragment extends BaseFragment {
    /**
     * Assigned by TabOrderFragment_ViewBinding when the layout is bound and set to null again by
     * its unbind, so it can only be used between those two calls.
     */
    @BindView(R.id.rv_List)
    RecyclerView rvList;

    Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Holds the rows currently shown. The click handlers read an order from getData() by the
     * position they receive, so that list must match what is on screen.
     */
    private OrdersListAdapter goodsListAdapter;
    /**
     * One-based page number sent as page_index. It is set to 1 for a full reload, raised by one
     * for each load-more, and lowered again when a later page fails.
     */
    private int mindex = 1;
    private String name = "";
    /**
     * Tab type from the arguments. getList turns 1 to 4 into status filters, and any other value
     * sends no filter.
     */
    private int mtpye;


    /**
     * The keys "name" and "tpye" must match those read in init. Creating the fragment any other
     * way leaves getArguments() null, and init would then throw.
     */
    public static TabOrderFragment newInstance(String name, int tpye) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putInt("tpye", tpye);
        TabOrderFragment fragment = new TabOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs on the main thread because getList touches views and the progress dialog. Going back to
     * page 1 replaces the whole list, so an order whose status changed moves out of or into this
     * tab's filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderBus(OrderBus orderBus) {
        mindex = 1;
        getList();
    }

    @Override
    protected int getLayout() {
        return R.layout.firagment_tabfirst;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from payment, details or logistics shows the
        // server's current state instead of the stale rows.
        mindex = 1;
        getList();
    }


    @Override
    protected void init() {
        name = getArguments().getString("name");
        mtpye = getArguments().getInt("tpye");

        // The refresh callback goes back to page 1, so pulling down always replaces the list
        // rather than appending to it.
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mindex = 1;
                getList();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        goodsListAdapter = new OrdersListAdapter();
        goodsListAdapter.bindToRecyclerView(rvList);
        // Fires when the list is scrolled to its end. It asks for the next page, which onResponse
        // appends. If that page fails, onFailure lowers mindex again.
        goodsListAdapter.setOnLoadMoreListener(() -> {
            mindex++;
            getList();
        }, rvList);
        goodsListAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            // i is the clicked row's position in the adapter data, so the order id comes from the
            // row the user tapped.
            intent.putExtra("OrderID", goodsListAdapter.getData().get(i).getOrder_id());
            startActivity(intent);
        });

        goodsListAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                case R.id.BtnLogistics: {
                    Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                    intent.putExtra("order_id", goodsListAdapter.getData().get(i).getOrder_id());
                    intent.putExtra("order_sn", goodsListAdapter.getData().get(i).getOrder_sn());
                    // The thumbnail comes from the order's first goods item, so this needs
                    // order_goods to have at least one entry, or get(0) throws.
                    intent.putExtra("imgurl", goodsListAdapter.getData().get(i).getOrder_goods().get(0).getGoods_img());
                    startActivity(intent);
                    break;
                }
                case R.id.BtnConfirm:
                    // Nothing is sent until the positive button is tapped. The order id is read at
                    // that moment, using the position captured when the row was clicked.
                    BaseDialog dbuilder = new BaseDialog.Builder(getActivity())
                            .setTitle("确认确认收货？")
                            .setMessage("确认收货")
                            .setPositiveButton("确定", (dialog, which) -> {
                                ConfirmOrder(goodsListAdapter.getData().get(i).getOrder_id());
                                dialog.dismiss();
                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .create();
                    dbuilder.show();
                    break;
                case R.id.BtnBuy: {
                    Intent intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("OrderID", goodsListAdapter.getData().get(i).getOrder_id());
                    intent.putExtra("Price", goodsListAdapter.getData().get(i).getOrder_amount());
                    startActivity(intent);
                    break;
                }
                case R.id.BtnDelete:
                    BaseDialog baseDialog = new BaseDialog.Builder(getActivity())
                            .setTitle("确认删除订单？")
                            .setMessage("删除订单")
                            .setPositiveButton("确定", (dialog, which) -> {
                                DeleteOrder(goodsListAdapter.getData().get(i).getOrder_id());
                                dialog.dismiss();
                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .create();
                    baseDialog.show();
                    break;
                case R.id.BtnComment: {
                    Intent intent = new Intent(getActivity(), ComListActivity.class);
                    // Passes the whole order object and its row position to the review screen, not
                    // just the id.
                    intent.putExtra("orderListBean", goodsListAdapter.getData().get(i));
                    intent.putExtra("position", i);
                    startActivity(intent);
                    break;
                }
                case R.id.BtnCancel:
                    BaseDialog dialog = new BaseDialog.Builder(getActivity())
                            .setTitle("确认取消订单？")
                            .setMessage("取消订单")
                            .setPositiveButton("确定", (dialog1, which) -> {
                                CancelOrder(goodsListAdapter.getData().get(i).getOrder_id());
                                dialog1.dismiss();
                            })
                            .setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss())
                            .create();
                    dialog.show();
                    break;
            }
        });
        getList();
    }

    private void getList() {
        // Shows the progress dialog. Both callbacks below hide it, including the parse-failure
        // path that goes through onFailure.
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getuserorders");
        jsonObject.addProperty("appcode", "QINDD");
        // Always sent, empty. The tab's filtering is done with payingstatus and shippingstatus
        // below.
        jsonObject.addProperty("status", "");

        // the tab type selects the payment/shipping status filter; 0 lists all orders
        switch (mtpye) {
            case 1: {
                jsonObject.addProperty("payingstatus", "0");
                break;
            }
            case 2: {
                jsonObject.addProperty("payingstatus", "2");
                jsonObject.addProperty("shippingstatus", "0");
                break;
            }
            case 3: {
                jsonObject.addProperty("payingstatus", "2");
                jsonObject.addProperty("shippingstatus", "1");
                break;
            }
            case 4: {
                jsonObject.addProperty("payingstatus", "2");
                jsonObject.addProperty("shippingstatus", "2");
                break;
            }
        }
        // page_size 20 must stay equal to the threshold in onResponse, which treats a shorter page
        // as the last one.
        jsonObject.addProperty("page_index", mindex);
        jsonObject.addProperty("page_size", 20);
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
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
            // The whole request object travels as one encrypted string under the "data" key.
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                // On page 1 a failure only stops the refresh animation and leaves the current rows
                // in place. On a later page the adapter is told that load-more failed.
                if (mindex == 1) {
                    refresh.finishRefresh();
                } else {
                    mindex--; // the failed page is asked for again by the next load-more
                    goodsListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String s = DesUtil.decrypt(response);
                    LogUtils.e(s);
                    // A decrypt or parse error throws here and is caught below.
                    OrderListBean bean = new Gson().fromJson(s, OrderListBean.class);
                    // Page 1 replaces the adapter data, and any later page is appended. For
                    // example, if page 2 returns 20 orders, the list grows from 20 to 40.
                    if (mindex == 1) {
                        refresh.finishRefresh();
                        goodsListAdapter.setNewData(bean.getData());
                    } else {
                        goodsListAdapter.addData(bean.getData());
                    }
                    // A short page marks the end. If page 3 returns 7 orders, load-more stops. If
                    // every page holds exactly 20, one more request is made, gets 0 orders, and
                    // then ends.
                    if (bean.getData().size() < 20) {
                        goodsListAdapter.loadMoreEnd(true);
                    } else {
                        goodsListAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A bad response is routed through onFailure so the page number is rolled back
                    // the same way as for a network error. The call argument is null here, and
                    // onFailure does not use it.
                    onFailure(null, e);
                }
            }
        });

    }

    /**
     * Asks the server to cancel the given order. The reply's error code decides success. Any
     * non-zero code or failed request only hides the dialog, so the list stays as it was.
     */
    private void CancelOrder(String order_id) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "cancelorder");
        jsonObject.addProperty("order_id", order_id);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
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
                    String s = DesUtil.decrypt(response);
                    Gbean bean = new Gson().fromJson(s, Gbean.class);
                    // Only error 0 counts as success. The OrderBus it posts reaches the list's
                    // subscriber, which reloads page 1 so the cancelled order's new status shows.
                    if (bean.getError() == 0) {
                        ToastUtils.show("取消订单成功");
                        EventBus.getDefault().post(new OrderBus());
                    }
                    LogUtils.e(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Confirms receipt of the order with the same request and reply handling as CancelOrder. This
     * request carries no appname field.
     */
    private void ConfirmOrder(String order_id) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "affirmorder");
        jsonObject.addProperty("order_id", order_id);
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
                    String s = DesUtil.decrypt(response);
                    LogUtils.e(s);
                    Gbean bean = new Gson().fromJson(s, Gbean.class);
                    // On success, posting OrderBus reloads the list so the confirmed order leaves
                    // or changes within the current tab.
                    if (bean.getError() == 0) {
                        ToastUtils.show("确认收货成功");
                        EventBus.getDefault().post(new OrderBus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Deletes the order. On error 0 it shows a toast and posts OrderBus so the deleted row
     * disappears after the page-1 reload. Any other outcome leaves the list untouched.
     */
    private void DeleteOrder(String order_id) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "deleteorder");
        jsonObject.addProperty("order_id", order_id);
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
                    String s = DesUtil.decrypt(response);
                    Gbean bean = new Gson().fromJson(s, Gbean.class);
                    if (bean.getError() == 0) {
                        ToastUtils.show("删除订单成功");
                        EventBus.getDefault().post(new OrderBus());
                    }
                    LogUtils.e(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
