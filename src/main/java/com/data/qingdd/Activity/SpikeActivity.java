/*
 * Runs a flash-sale screen: a horizontal strip of time slots sits above a vertical goods list,
 * with an hour, minute and second countdown. init sets up both lists and then calls getPage.
 * getPage posts an encrypted page request and turns each block link of the first zone into a
 * TimeBean slot. It also marks the slot that is currently selling, starts the one-second timer and
 * calls getList to load goods. The fields gid, time and intentStatus are shared: the page response
 * and slot taps rewrite them, getList sends gid, updateTopTime counts time down, and goods taps
 * read intentStatus and time.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.SpikeListAdapter;
import com.data.qingdd.Adapter.SpikeTimeAdapter;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.Model.TimeBean;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.View.FootView;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.StringUtils;
import com.data.qingdd.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SpikeActivity extends BaseActivity {


    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_sec)
    TextView tvSec;
    @BindView(R.id.rvSpike)
    RecyclerView rvSpike;
    @BindView(R.id.rvTime)
    RecyclerView rvTime;


    private SpikeListAdapter spikeListAdapter;

    private SpikeTimeAdapter spikeTimeAdapter;

    /**
     * Set once the FootView has been added, so a second short page does not add a second footer.
     */
    private boolean isAddFoot;


    /**
     * Page index sent by getList; when it is 1 the response replaces the list, and any other value
     * appends to it.
     */
    private int mindex = 1;
    /**
     * A response with fewer items than this ends paging, for example 7 items against 20.
     */
    private int page_size = 20;
    /**
     * min and max are sent unchanged in every goods request.
     */
    private int min = 0;
    private int max = 0;

    /**
     * Slot id sent by getList. It is set by the selling slot in the page response or by a slot
     * tap; while it is empty, the request carries no gid.
     */
    private String gid;
    /**
     * Filled once per page response and handed to the time-slot adapter; tap handling works on the
     * adapter's data.
     */
    private List<TimeBean> timeBeans = new ArrayList<>();

    /**
     * Starts at 0, so goods taps before any selling slot is found show the ended dialog.
     */
    private int intentStatus = 0;//进入页面状态 0 已结束 1 抢购中 2 即将开始


    /**
     * Cancels the shared timer so its ticks stop writing to the views once the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_spike;
    }

    /**
     * The layout managers and adapters must be in place before getPage runs, because its response
     * writes straight into both adapters.
     */
    @Override
    protected void init() {
        // Goods are listed vertically; the slot strip gets its own horizontal manager below.
        rvSpike.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(linearLayoutManager);


        spikeListAdapter = new SpikeListAdapter();
        spikeTimeAdapter = new SpikeTimeAdapter();
        spikeListAdapter.bindToRecyclerView(rvSpike);
        spikeTimeAdapter.bindToRecyclerView(rvTime);

        // What a goods tap does depends on intentStatus, which follows the state of the selected
        // slot.
        spikeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (intentStatus == 0) {

                    new BaseDialog.Builder(SpikeActivity.this)
                            .setTitle("已结束")
                            .setMessage("看看其他活动吧")
                            .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                            .create().show();


                } else if (intentStatus == 1) {
                    // Only a selling slot opens the goods detail; mTime passes the countdown
                    // seconds left at the moment of the tap.
                    Intent intent = new Intent(SpikeActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("GoodsID", spikeListAdapter.getData().get(position).getId());
                    intent.putExtra("isSpike", true);
                    intent.putExtra("mTime", time);
                    startActivity(intent);
                } else if (intentStatus == 2) {
                    new BaseDialog.Builder(SpikeActivity.this)
                            .setTitle("即将开始")
                            .setMessage("看看其他活动吧")
                            .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                            .create().show();
                }


            }
        });


        getPage();

    }

    /**
     * Builds the page-data request with the app and device fields, encrypts the JSON into the
     * "data" form field, and posts it. The response callback builds the slot strip.
     */
    private void getPage() {
        // The loading dialog shown here is hidden in both the failure and the response callbacks.
        showDialog();
        Map<String, String> map = new HashMap<>();
        // If encryption throws, the map stays empty and the post still goes out without a data
        // field.
        try {
            JsonObject object = new JsonObject();
            object.addProperty("_action", "getpagedata");
            object.addProperty("appcode", "QINDD");
            object.addProperty("pagecode", "SECKILLPAGE");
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
            map.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD",
                map, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        hideDialog();
                        // Any decrypt, parse or number error lands in the catch at the end and
                        // leaves the screen without slots or goods.
                        try {
                            String s = DesUtil.decrypt(response);
                            LogUtils.e(s);
                            Gson gson = new Gson();

                            TabHomeBean bean = gson.fromJson(s, TabHomeBean.class);
                            // Slots are built only when error is 0; any other value returns
                            // without loading goods.
                            if (bean.getError() == 0) {
                                // With no zones, the method returns before any slot is built,
                                // getList is called or the timer is started.
                                if (bean.getData().getZones().size() < 1) {
                                    return;
                                }
                                // Becomes 1 once a selling slot is seen. Any later slot that is
                                // not current is then marked as starting soon, whatever its hours.
                                int status = 0;
                                // each block link carries the gid and the from/to hours of one time slot
                                for (int i = 0; i < bean.getData().getZones().get(0).getBlocks().size(); i++) {
                                    // Only the first zone's blocks are read; each link must supply
                                    // gid, from and to keys.
                                    HashMap<String, String> mMap = Tools.URLRequest(
                                            bean.getData().getZones().get(0).getBlocks().get(i).getBlock_link());
                                    // Blocks whose link has no gid key produce no slot.
                                    if (mMap.containsKey("gid")) {

                                        String gid = mMap.get("gid");
                                        String from = mMap.get("from");
                                        String to = mMap.get("to");

                                        TimeBean timeBean = new TimeBean();
                                        // The label is the start hour with ":00" appended; from
                                        // "10" it becomes "10:00".
                                        timeBean.setTime(from + ":00");
                                        timeBean.setStatus("已结束");
                                        timeBean.setGid(gid);
                                        // A non-numeric from or to throws here and abandons the
                                        // rest of the loop through the outer catch.
                                        int mFrom = Integer.parseInt(from);
                                        int mTo = Integer.parseInt(to);
                                        timeBean.setPress(false);
                                        timeBean.setIng(false);

                                        timeBean.setToTime(mTo);
                                        timeBean.setFormTime(mFrom);


                                        // A slot in scope only counts as selling when to is after
                                        // from; otherwise it stays marked as ended.
                                        if (StringUtils.isCurrentInTimeScope(mFrom, 0, mTo, 0)) {
                                            if (mTo > mFrom) {
                                                timeBean.setStatus("抢购中");
                                                timeBean.setPress(true);
                                                timeBean.setIng(true);
                                                SpikeActivity.this.gid = mMap.get("gid");
                                                intentStatus = 1;
                                                // Subtracts the current epoch seconds from
                                                // getMillisNextHour(mTo) divided by 1000, giving the
                                                // whole seconds that updateTopTime counts down.
                                                time = StringUtils
                                                        .getMillisNextHour(mTo) / 1000L - (System.currentTimeMillis() / 1000L);
                                                // One timer instance is kept for the screen, and
                                                // start is called on it again rather than creating a
                                                // new one.
                                                if (mMyCountDownTimer == null) {
                                                    // Runs for 10,000,000 ms at a 1000 ms interval,
                                                    // which gives up to 10,000 one-second ticks.
                                                    mMyCountDownTimer = new MyCountDownTimer(1000 * 10000L, 1000L);
                                                }
                                                mMyCountDownTimer.start();


                                                status = 1;
                                            }
                                        } else {
                                            // Outside the current scope, a slot is starting soon
                                            // if a selling slot came before it or if
                                            // getMillisNextHour(mFrom) is later than now.
                                            // Otherwise it keeps the ended status.
                                            if (status > 0 || StringUtils.getMillisNextHour(mFrom) > System.currentTimeMillis()) {
                                                status = 2;
                                                timeBean.setStatus("即将开始");
                                            }

                                        }

                                        timeBeans.add(timeBean);
                                    }
                                }

                                spikeTimeAdapter.setNewData(timeBeans);
                                // Loads goods for the selling slot's gid if one was found;
                                // otherwise the request goes out without a gid.
                                getList();

                                // A slot tap selects that slot and points gid at it. It then sets
                                // the label, the countdown, intentStatus and the list status from
                                // the tapped slot's status, and reloads the goods.
                                spikeTimeAdapter.setOnItemClickListener((adapter1, view, position) -> {
                                    gid = spikeTimeAdapter.getData().get(position).getGid();
                                    for (int j = 0; j < spikeTimeAdapter.getData().size(); j++) {
                                        if (j == position) {
                                            spikeTimeAdapter.getData().get(j).setPress(true);
                                        } else {
                                            spikeTimeAdapter.getData().get(j).setPress(false);

                                        }

                                        // This reads the tapped slot, not slot j, so every pass of
                                        // the loop applies the same state.
                                        TimeBean timeBean = spikeTimeAdapter.getData().get(position);

                                        if (timeBean.getStatus().equals("抢购中")) {


                                            // The list adapter uses its own codes: 0 for selling,
                                            // 2 for starting soon and 1 for ended. These differ
                                            // from the intentStatus codes.
                                            spikeListAdapter.setStatus(0);
                                            tvStatus.setText("本场仅剩:");


                                            // For a selling slot, the countdown runs to the value
                                            // derived from the slot's end hour.
                                            time = StringUtils
                                                    .getMillisNextHour(timeBean.getToTime()) / 1000L - (System.currentTimeMillis()
                                                    / 1000L);
                                            updateTopTime();

                                            intentStatus = 1;
                                        } else if (timeBean.getStatus().equals("即将开始")) {
                                            intentStatus = 2;
                                            tvStatus.setText("距离开始:");

                                            spikeListAdapter.setStatus(2);
                                            // For an upcoming slot, the countdown runs to the
                                            // value derived from its start hour instead.
                                            time = StringUtils
                                                    .getMillisNextHour(timeBean.getFormTime()) / 1000L - (System.currentTimeMillis()
                                                    / 1000L);
                                            updateTopTime();

                                        } else {
                                            // For an ended slot, time is 0, so updateTopTime shows
                                            // 00 in all three fields and leaves time at 0.
                                            intentStatus = 0;
                                            time = 0;
                                            updateTopTime();
                                            spikeListAdapter.setStatus(1);
                                            tvStatus.setText("已结束");

                                        }
                                    }
                                    // Refreshes the pressed state in the strip, then getList
                                    // fetches goods for the new gid.
                                    spikeTimeAdapter.notifyDataSetChanged();
                                    getList();


                                });


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private MyCountDownTimer mMyCountDownTimer;
    /**
     * Countdown in whole seconds, shared by the page response, slot taps, the timer ticks and the
     * detail intent.
     */
    private long time;

    /**
     * Each call uses up one second of time and writes it as zero-padded hours, minutes and
     * seconds. The timer calls it once per tick, and slot taps call it at once.
     */
    private void updateTopTime() {
        // A zero or negative time shows 00:00:00 and leaves time unchanged, so later ticks keep
        // showing zeros.
        if (time < 1) {
            tvHour.setText("00");
            tvMin.setText("00");
            tvSec.setText("00");
            return;
        }

        if (time == 0) {

            tvHour.setText("00");
            tvMin.setText("00");
            tvSec.setText("00");
        } else {
            // The decrement comes before formatting. For example, 3725 becomes 3724, which shows
            // hour 1, minute 2 (124/60) and second 4 as 01, 02 and 04.
            time--;
            int hour = (int) (time / 3600);
            int min = (int) (time % 3600 / 60);
            int sec = (int) (time % 60);


            if (hour < 10) {
                tvHour.setText("0" + hour);
            } else {

                // From 10 hours up, whole days are dropped. For example, 27 hours gives s = 1 and
                // h = 3, shown as "03", while 15 hours shows "15".
                int s = hour / 24;
                int h = hour - s * 24;
                if (h < 10) {
                    tvHour.setText("0" + h);
                } else {
                    tvHour.setText(h + "");

                }
            }
            if (min < 10) {
                tvMin.setText("0" + min + "");
            } else {
                tvMin.setText(min + "");
            }
            if (sec < 10) {
                tvSec.setText("0" + sec);
            } else {
                tvSec.setText(sec + "");
            }
        }


    }


    /**
     * Ticks once a second into updateTopTime, which does the decrementing itself;
     * millisUntilFinished is ignored.
     */
    class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            updateTopTime();

        }

        /**
         * Nothing runs when the timer ends, so after its 10,000 ticks the display stops changing.
         */
        @Override
        public void onFinish() {

        }
    }

    /**
     * Posts an encrypted goods request for the current gid, page index and page size. It then
     * fills or extends the goods list and ends paging on a short page.
     */
    private void getList() {
        showDialog();
        JsonObject object = new JsonObject();

        object.addProperty("_action", "getgoods");
        object.addProperty("appcode", "QINDD");
        object.addProperty("order_type", 0);
        object.addProperty("page_index", mindex);
        object.addProperty("page_size", page_size);
        // gid is left out while it is empty, for example when the page response had no selling
        // slot.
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
        // If encryption fails, the map is posted with no data field.
        try {
            map.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD",
                map, new CallBackUtil.CallBackString() {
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
                            Gson gson = new Gson();

                            GoodsList goodsList = gson.fromJson(s, GoodsList.class);
                            // Page 1 replaces the adapter's data; any later page appends to it.
                            if (mindex == 1) {
                                spikeListAdapter.setNewData(goodsList.getData());
                            } else {
                                spikeListAdapter.addData(goodsList.getData());
                            }

                            // A page shorter than page_size ends loading and adds the footer on
                            // the first such page only.
                            if (goodsList.getData().size() < page_size) {
                                spikeListAdapter.loadMoreEnd(true);
                                if (!isAddFoot) {
                                    spikeListAdapter.addFooterView(new FootView(SpikeActivity.this));
                                    isAddFoot = true;
                                }
                            } else {
                                spikeListAdapter.loadMoreComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


}
