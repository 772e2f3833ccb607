/*
 * Shows one order's details and lets the user cancel, pay, confirm receipt, review, delete or
 * track it. getDeeil posts an encrypted "getorder" request for the order id taken from the
 * launching Intent. It decrypts the reply into the gbean field and fills the address, goods list,
 * amounts, timestamps, status icon and action buttons. Every button handler reads ids from that
 * gbean field, so they depend on a completed load. Each action request repeats the same request
 * envelope. On success it posts an OrderBus event, then either reloads the details or finishes the
 * activity.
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
import com.data.qingdd.Adapter.OrderDetailAdapter;
import com.data.qingdd.Model.AlipayBean;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.LogisticsBean;
import com.data.qingdd.Model.OrderBus;
import com.data.qingdd.Model.OrderDetailBean;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.View.LogisticsData;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llWuLiu)
    LinearLayout llWuLiu;
    @BindView(R.id.rvOrderList)
    RecyclerView rvOrderList;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvFree)
    TextView tvFree;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvPeiStatus)
    TextView tvPeiStatus;
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.BtnCancel)
    QMUIRoundButton BtnCancel;
    @BindView(R.id.BtnBuy)
    QMUIRoundButton BtnBuy;
    @BindView(R.id.BtnLogistics)
    QMUIRoundButton BtnLogistics;
    @BindView(R.id.BtnDelete)
    QMUIRoundButton BtnDelete;
    @BindView(R.id.tvOrderID)
    TextView tvOrderID;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvFinishTime)
    TextView tvFinishTime;
    @BindView(R.id.tvPeiTime)
    TextView tvPeiTime;
    @BindView(R.id.BtnConfirm)
    QMUIRoundButton BtnConfirm;
    @BindView(R.id.BtnComment)
    QMUIRoundButton BtnComment;

    /**
     * Holds the goods rows of the loaded order and is bound to rvOrderList in init; getDeeil
     * replaces its data on every successful load.
     */
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Order id read from the "OrderID" Intent extra; it stays fixed for the activity's life and is
     * sent in every getDeeil request.
     */
    private String OrderID;
    private AlipayBean alipayBean;
    /**
     * Last decoded order-detail reply. It is assigned before the error code is checked, so a reply
     * with a non-zero error still replaces it. The button handlers and getLogData all read ids and
     * goods from it.
     */
    private OrderDetailBean gbean;

    @Override
    protected int getLayout() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void init() {
        // A missing extra leaves OrderID null, and the request is then sent with a JSON null
        // order_id.
        OrderID = getIntent().getStringExtra("OrderID");
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter();
        orderDetailAdapter.bindToRecyclerView(rvOrderList);
        orderDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows whose is_package_buy equals 1 do not open a goods detail page; all other rows
            // open GoodsDetailActivity with that row's goods id.
            if (orderDetailAdapter.getData().get(position).getIs_package_buy() == 1) {
                return;
            }
            Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
            intent.putExtra("GoodsID", orderDetailAdapter.getData().get(position).getGoods_id());
            startActivity(intent);
        });

        getDeeil();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from PayActivity, ComListActivity or
        // LogisticsActivity shows the order's current state, because those screens can change it.
        getDeeil();
    }

    /**
     * Builds the request, encrypts it, posts it and renders the reply on the callback. It takes no
     * arguments and uses OrderID, so it can be called repeatedly to refresh the screen after any
     * action.
     */
    private void getDeeil() {
        showDialog();
        // The same envelope is built by every request method here: an _action name, the order
        // fields, and app and device fields from Build.
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getorder");
        object.addProperty("order_id", OrderID);
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            // The app name is URL-encoded as UTF-8 before it goes into the JSON. UTF-8 is always
            // supported, so the catch is not expected to run.
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            // The whole JSON text is encrypted and sent as the single form field "data". If
            // encryption throws, the map stays empty and the post is still made with no data
            // field.
            map.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply body is encrypted too and is decrypted in onResponse. A network failure only
        // hides the progress dialog and leaves the screen as it was.
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is hidden before parsing, so a decryption or parse error still clears
                // it. Such an exception is caught below, and the remaining fields for that reply
                // are not updated.
                hideDialog();
                try {
                    String dec = DesUtil.decrypt(response);
                    LogUtils.e(dec);
                    gbean = new Gson().fromJson(dec, OrderDetailBean.class);
                    // An error value of 0 means success. Any other value leaves every view
                    // unchanged, but gbean already holds the error reply.
                    if (gbean.getError() == 0) {
                        tvUserName.setText(gbean.getData().getConsignee());
                        tvAddress.setText(gbean.getData().getAddress_detail());

                        tvOrderID.setText(gbean.getData().getOrder_id());
                        // setNewData replaces the adapter's rows with the order's goods list on
                        // each load, so repeated refreshes do not add duplicate rows.
                        orderDetailAdapter.setNewData(gbean.getGoods_list());

                        tvPrice.setText(StringUtils.Money(gbean.getData().getGoods_amount()));
                        tvFree.setText(StringUtils.Money(gbean.getData().getShipping_fee()));
                        // Coupon bonus and surplus are shown as deductions by putting a minus sign
                        // before the formatted amount.
                        tvCoupon.setText("-" + StringUtils.Money(gbean.getData().getBonus()));
                        tvCoin.setText("-" + StringUtils.Money(gbean.getData().getSurplus()));
                        tvTotal.setText(StringUtils.Money(gbean.getData().getOrder_amount()));

                        // This overwrites the order_id text set a few lines above with the
                        // labelled order_sn.
                        tvOrderID.setText("订单编号：" + gbean.getData().getOrder_sn());
                        // Server times arrive in seconds. Appending "000" turns them into
                        // milliseconds before parsing: "1600000000" becomes 1600000000000. A null
                        // or non-numeric time makes parseLong throw, and the catch then skips
                        // every update after this line.
                        tvCreateTime.setText("创建时间：" + StringUtils.timeStamp2Date(Long.parseLong(gbean.getData().getAdd_time() + "000"), ""));
                        tvPayTime.setText("付款时间：" + StringUtils.timeStamp2Date(Long.parseLong(gbean.getData().getPay_time() + "000"), ""));
                        tvFinishTime.setText("成交时间：" + StringUtils.timeStamp2Date(Long.parseLong(gbean.getData().getConfirm_time() + "000"), ""));

                        // The status blocks run in order and later ones overwrite the icon and
                        // text set by earlier ones. For example, shipping "0" with pay "0" ends on
                        // the awaiting-payment status, and order_status "2" (cancelled) overrides
                        // all of them because it runs last.
                        if (gbean.getData().getShipping_status().equals("0")) {
                            ivStatus.setBackgroundResource(R.mipmap.daifahuo1);
                            tvStatus.setText("等待卖家发货");
                        }

                        // Pay and cancel buttons are shown only while pay_status is "0"; every
                        // other value hides both, along with nothing else.
                        if (gbean.getData().getPay_status().equals("0")) {
                            //未支付
                            BtnBuy.setVisibility(View.VISIBLE);
                            BtnCancel.setVisibility(View.VISIBLE);
                            ivStatus.setBackgroundResource(R.mipmap.daizhifu1);
                            tvStatus.setText("等待买家支付");
                            tvPayTime.setVisibility(View.GONE);
                            tvFinishTime.setVisibility(View.GONE);
                        } else {
                            BtnBuy.setVisibility(View.GONE);
                            BtnCancel.setVisibility(View.GONE);
                        }

                        // Shipping status "1" shows the confirm and logistics buttons and starts
                        // getLogData. getLogData is called here because it reads order_id and
                        // order_sn from the gbean that was just assigned.
                        if (gbean.getData().getShipping_status().equals("1")) {
                            //未收货
                            BtnConfirm.setVisibility(View.VISIBLE);
                            BtnLogistics.setVisibility(View.VISIBLE);
                            ivStatus.setBackgroundResource(R.mipmap.daishouhuo1);
                            tvStatus.setText("等待买家收货");
                            getLogData();
                            llWuLiu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(OrderDetailActivity.this, LogisticsActivity.class);
                                    intent.putExtra("order_id", gbean.getData().getOrder_id());
                                    intent.putExtra("order_sn", gbean.getData().getOrder_sn());
                                    // Uses the first goods row's thumbnail as the image for the
                                    // logistics screen, so this expects goods_list to hold at
                                    // least one item.
                                    intent.putExtra("imgurl", gbean.getGoods_list().get(0).getGoods_thumb());
                                    startActivity(intent);
                                }
                            });
                        } else {
                            BtnConfirm.setVisibility(View.GONE);
                            BtnLogistics.setVisibility(View.GONE);
                        }

                        // Shipping status "2" makes BtnLogistics visible again after the previous
                        // block hid it. The review button appears only while comment_status_code
                        // is "0".
                        if (gbean.getData().getShipping_status().equals("2")) {
                            //已完成
                            BtnLogistics.setVisibility(View.VISIBLE);
                            ivStatus.setBackgroundResource(R.mipmap.yiwancheng1);
                            tvStatus.setText("订单已完成");

                            if (gbean.getData().getComment_status_code().equals("0")) {
                                BtnComment.setVisibility(View.VISIBLE);
                            } else {
                                BtnComment.setVisibility(View.GONE);
                            }
                            BtnDelete.setVisibility(View.VISIBLE);
                        }

                        // An order_status of "2" is handled last, so its button and status
                        // settings win over the payment and shipping blocks above.
                        if (gbean.getData().getOrder_status().equals("2")) {
                            //已取消
                            BtnCancel.setVisibility(View.GONE);
                            BtnDelete.setVisibility(View.VISIBLE);
                            BtnBuy.setVisibility(View.GONE);
                            ivStatus.setBackgroundResource(R.mipmap.yiquxiao1);
                            tvStatus.setText("订单已取消");
                            tvPayTime.setText("取消时间：" + StringUtils.timeStamp2Date(Long.parseLong(gbean.getData().getPay_time() + "000"), ""));
                            tvPayTime.setVisibility(View.GONE);
                            tvFinishTime.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views after the base
        // onCreate has run.
        ButterKnife.bind(OrderDetailActivity.this);
    }


    @OnClick({R.id.BtnCancel, R.id.BtnBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.BtnCancel:
                // Both cases read gbean, so they rely on a getDeeil response having been parsed
                // first.
                CancelOrder(gbean.getData().getOrder_id());
                break;
            case R.id.BtnBuy:
                Intent intent3 = new Intent(this, PayActivity.class);
                intent3.putExtra("OrderID", gbean.getData().getOrder_id());
                // Passes order_amount unformatted, as the raw value from the reply.
                intent3.putExtra("Price", gbean.getData().getOrder_amount());
                startActivity(intent3);
                break;

        }
    }

    @OnClick({R.id.BtnComment, R.id.BtnConfirm,
            R.id.BtnDelete, R.id.BtnLogistics})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.BtnComment:
                Intent i3 = new Intent(this, ComListActivity.class);
                // Passes the whole order-detail bean as an extra, so OrderDetailBean has to be
                // serializable for the Intent.
                i3.putExtra("order", gbean);
                startActivity(i3);
                break;
            case R.id.BtnConfirm:
                // Confirm receipt and delete each ask for confirmation in a dialog first. The
                // request runs only on the positive button, and either button dismisses the
                // dialog.
                new BaseDialog.Builder(OrderDetailActivity.this)
                        .setTitle("确认收货？")
                        .setMessage("确认收货")
                        .setPositiveButton("确定", (di, which) -> {
                            ConfirmOrder(gbean.getData().getOrder_id());
                            di.dismiss();
                        })
                        .setNegativeButton("取消", (di, which) -> {
                            di.dismiss();
                        })
                        .create()
                        .show();
                break;

            case R.id.BtnDelete:
                new BaseDialog.Builder(OrderDetailActivity.this)
                        .setTitle("确认删除订单？")
                        .setMessage("删除订单")
                        .setPositiveButton("确定", (di, which) -> {
                            DeleteOrder(gbean.getData().getOrder_id());
                            di.dismiss();
                        })
                        .setNegativeButton("取消", (di, which) -> {
                            di.dismiss();
                        })
                        .create()
                        .show();
                break;

            case R.id.BtnLogistics:
                Intent i2 = new Intent(this, LogisticsActivity.class);
                i2.putExtra("order_id", gbean.getData().getOrder_id());
                i2.putExtra("order_sn", gbean.getData().getOrder_sn());
                // Same extras as the llWuLiu click handler: order_id, order_sn and the first goods
                // row's thumbnail.
                i2.putExtra("imgurl", gbean.getGoods_list().get(0).getGoods_thumb());
                startActivity(i2);
                break;
        }
    }

    // 取消订单
    private void CancelOrder(String orderID) {
        // Sends "cancelorder" for the given id. A reply with a non-zero error only logs the
        // decrypted text.
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "cancelorder");
        object.addProperty("order_id", orderID);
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
                    String dec = DesUtil.decrypt(response);
                    Gbean gbean = new Gson().fromJson(dec, Gbean.class);
                    if (gbean.getError() == 0) {
                        ToastUtils.show("取消订单成功");
                        // Hides the cancel button at once, before the reload below returns. The
                        // OrderBus post lets subscribers elsewhere learn that an order changed.
                        OrderDetailActivity.this.BtnCancel.setVisibility(View.GONE);
                        EventBus.getDefault().post(new OrderBus());
                        // Reloads so the cancelled status and buttons come from the server's
                        // reply.
                        getDeeil();
                    }
                    LogUtils.e(dec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    // 确认收货
    private void ConfirmOrder(String orderID) {
        // Sends "affirmorder". On success it hides BtnConfirm, reloads the details and notifies
        // OrderBus subscribers.
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "affirmorder");
        object.addProperty("order_id", orderID);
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
                    String dec = DesUtil.decrypt(response);
                    Gbean gbean = new Gson().fromJson(dec, Gbean.class);
                    if (gbean.getError() == 0) {
                        ToastUtils.show("确认收货成功");
                        OrderDetailActivity.this.BtnConfirm.setVisibility(View.GONE);
                        // Here the reload starts before the event is posted; because both are
                        // asynchronous, the order has no effect on what is displayed.
                        getDeeil();
                        EventBus.getDefault().post(new OrderBus());
                    }
                    LogUtils.e(dec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 删除订单
    private void DeleteOrder(String orderID) {
        // Sends "deleteorder" for the given id.
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "deleteorder");
        object.addProperty("order_id", orderID);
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
                    String dec = DesUtil.decrypt(response);
                    Gbean gbean = new Gson().fromJson(dec, Gbean.class);
                    if (gbean.getError() == 0) {
                        ToastUtils.show("删除订单成功");
                        EventBus.getDefault().post(new OrderBus());
                        // After a delete there is no order left to show, so the activity closes
                        // instead of reloading.
                        finish();
                    }
                    LogUtils.e(dec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 获取物流配送
    private void getLogData() {
        // Fetches the tracking records for the order and fills the summary row inside llWuLiu. It
        // must run only after gbean is set, because the request reads order_id and order_sn from
        // it.
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getlogisticsinfo");
        object.addProperty("appcode", "QINDD");
        object.addProperty("order_id", gbean.getData().getOrder_id());
        object.addProperty("order_sn", gbean.getData().getOrder_sn());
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
                    String dec = DesUtil.decrypt(response);
                    LogUtils.e(dec);
                    // This local gbean shadows the field inside the callback; only the logistics
                    // reply is read here.
                    LogisticsBean gbean = new Gson().fromJson(dec, LogisticsBean.class);
                    if (gbean.getError() == 0) {
                        // An empty data list returns early, and so does an entry with no records.
                        // In both cases llWuLiu keeps whatever visibility it had.
                        if (gbean.getData().size() == 0) {
                            return;
                        }
                        // Only the first data entry's records are used.
                        if (gbean.getData().get(0).getRecords().size() > 0) {
                            // Builds a list of LogisticsData from each record, but the list is not
                            // passed to any view or field.
                            List<LogisticsData> list = new ArrayList<>();
                            for (int i = 0; i < gbean.getData().get(0).getRecords().size(); i++) {
                                LogisticsData li = new LogisticsData()
                                        .setTime(gbean.getData().get(0).getRecords().get(i).getTime())
                                        .setContext(gbean.getData().get(0).getRecords().get(i).getContext());
                                list.add(li);
                                // The last record in the list goes into the summary row. With
                                // three records, i == 2 sets the status text and time, and llWuLiu
                                // is made visible only at that point.
                                if (i == gbean.getData().get(0).getRecords().size() - 1) {
                                    tvPeiStatus.setText(gbean.getData().get(0).getRecords().get(i).getContext());
                                    tvPeiTime.setText(gbean.getData().get(0).getRecords().get(i).getTime());
                                    llWuLiu.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
