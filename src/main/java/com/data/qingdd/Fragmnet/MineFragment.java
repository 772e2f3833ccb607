/*
 * Drives the personal-center screen. It shows a pull-to-refresh list with a header that fades in
 * on scroll, the user's profile, four counters, order badges, a banner, two ad images and two
 * grids of service entries. Four encrypted POST requests feed it (profile, order and coupon
 * summary, favourites, browse history), and init and onResume start them only when SPUtils reports
 * a login; a fifth request for the page layout always runs. Every request wraps an action name and
 * device fields in JSON, encrypts it with DesUtil into a single "data" form field, then decrypts
 * and parses the reply with Gson, and updates views only when the reply's error code is 0. Click
 * handlers send logged-out users to LoginActivity for account pages and open other pages directly.
 */
package com.data.qingdd.Fragmnet;

import android.animation.ArgbEvaluator;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.MsgActivity;
import com.data.qingdd.Activity.MyAddressListActivity;
import com.data.qingdd.Activity.MyCoinActivity;
import com.data.qingdd.Activity.MyCouponActivity;
import com.data.qingdd.Activity.MyFootActivity;
import com.data.qingdd.Activity.MyOrderActivity;
import com.data.qingdd.Activity.MycollectActivity;
import com.data.qingdd.Activity.PicActivity;
import com.data.qingdd.Activity.SetActivity;
import com.data.qingdd.Activity.UserActivity;
import com.data.qingdd.Activity.WebActivity;
import com.data.qingdd.Adapter.MineAdapter;
import com.data.qingdd.Adapter.MineAdapter2;
import com.data.qingdd.Model.CollectLIstBean;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.MineBean;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.Model.UserInfoBean;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.base.BaseFragment;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.BannerImageLoader;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StringUtils;
import com.data.qingdd.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MineFragment extends BaseFragment {


    /**
     * Order badges over the order shortcuts; getUserData shows the first four with counts from the
     * summary reply and hides the fifth after every successful summary.
     */
    @BindView(R.id.tvPay1)
    TextView tvPay1;
    @BindView(R.id.tvPay2)
    TextView tvPay2;
    @BindView(R.id.tvPay3)
    TextView tvPay3;
    @BindView(R.id.tvPay4)
    TextView tvPay4;
    @BindView(R.id.tvPay5)
    TextView tvPay5;
    /**
     * Header views (title, settings icon, service button) and the top bar whose background the
     * scroll listener recolours; they start at zero alpha in init.
     */
    @BindView(R.id.tvMine)
    TextView tvMine;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.llSercer)
    QMUIRoundLinearLayout llSercer;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    Unbinder unbinder;
    @BindView(R.id.llPay1)
    LinearLayout llPay1;
    @BindView(R.id.llPay2)
    LinearLayout llPay2;
    @BindView(R.id.llPay3)
    LinearLayout llPay3;
    @BindView(R.id.llPay4)
    LinearLayout llPay4;
    @BindView(R.id.llPay5)
    LinearLayout llPay5;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.rvMine)
    RecyclerView rvMine;
    Unbinder unbinder1;
    /**
     * Counter labels: tvCoin is filled by getDetail, tvCouPon by getUserData, tvCollect by
     * getCollect and tvFoot by getFoot, and each is reset to "0" in the logged-out branch.
     */
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvCouPon)
    TextView tvCouPon;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tvFoot)
    TextView tvFoot;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R.id.llCoin)
    LinearLayout llCoin;
    @BindView(R.id.llCollect)
    LinearLayout llCollect;
    @BindView(R.id.llFoot)
    LinearLayout llFoot;
    /**
     * Filled only from the first two blocks of a Twopic zone in parseData, which also sets their
     * click handlers.
     */
    @BindView(R.id.ad1)
    ImageView ad1;
    @BindView(R.id.ad2)
    ImageView ad2;
    @BindView(R.id.llMsg)
    LinearLayout llMsg;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rvMine2)
    RecyclerView rvMine2;
    Unbinder unbinder2;
    /**
     * Adapters for the two grids, created once in init; parseData replaces their data from the
     * server and thirdserver zones.
     */
    private MineAdapter mineAdapter;
    private MineAdapter2 mineAdapter2;
    /**
     * Contact rows whose click handlers are set only when the PEIZHI zone's link yields the
     * matching key (weixinhao for llwe, weixinxapp for llwApp, weibohao for llwei).
     */
    @BindView(R.id.llwe)
    LinearLayout llwe;
    @BindView(R.id.llwApp)
    LinearLayout llwApp;
    @BindView(R.id.llwei)
    LinearLayout llwei;
    @BindView(R.id.llApp)
    LinearLayout llApp;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.llQues)
    LinearLayout llQues;
    @BindView(R.id.llFeed)
    LinearLayout llFeed;
    @BindView(R.id.llJoin)
    LinearLayout llJoin;
    @BindView(R.id.llSer)
    LinearLayout llSer;
    @BindView(R.id.llSupp)
    LinearLayout llSupp;
    /**
     * Holds the last parsed getinfo reply; it is replaced on every response, including one whose
     * error code is nonzero, and nothing else in this class reads it.
     */
    private UserInfoBean userInfoBean;

    /**
     * No-argument constructor the framework needs to recreate the fragment; all setup happens in
     * init.
     */
    public MineFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_mine;
    }

    /**
     * Runs on every resume, so returning from login or another screen refetches the page layout
     * and, when logged in, the four account requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPage();
        if (SPUtils.isLogin(getActivity())) {
            getDetail();
            getUserData();
            getCollect();
            getFoot();
        } else {
            // Logged-out state: default avatar, login prompt label, the first four order badges
            // hidden and all four counters set to "0", so values from an earlier session do not
            // linger.
            GlideUtils.loadHead(getActivity(), R.mipmap.wiedenglutoyxiang, ivHead);
            tvName.setText("登录/注册");
            tvPay1.setVisibility(View.GONE);
            tvPay2.setVisibility(View.GONE);
            tvPay3.setVisibility(View.GONE);
            tvPay4.setVisibility(View.GONE);

            tvCoin.setText("0");
            tvCouPon.setText("0");
            tvCollect.setText("0");
            tvFoot.setText("0");

        }
    }

    /**
     * One-time setup: creates the two grid adapters, starts the first requests, wires
     * pull-to-refresh and sets up the scroll-driven header fade.
     */
    @Override
    protected void init() {

        // Four-column grid for the "server" zone blocks; the three-column grid below takes the
        // "thirdserver" zone, both filled later by parseData.
        rvMine.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mineAdapter = new MineAdapter();
        mineAdapter.bindToRecyclerView(rvMine);

        rvMine2.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mineAdapter2 = new MineAdapter2();
        mineAdapter2.bindToRecyclerView(rvMine2);

        // Same login branch as onResume, except the default avatar is not loaded here when logged
        // out.
        if (SPUtils.isLogin(getActivity())) {
            getDetail();
            getUserData();
            getCollect();
            getFoot();
        } else {
            tvName.setText("登录/注册");
            tvPay1.setVisibility(View.GONE);
            tvPay2.setVisibility(View.GONE);
            tvPay3.setVisibility(View.GONE);
            tvPay4.setVisibility(View.GONE);
            tvCoin.setText("0");
            tvCouPon.setText("0");
            tvCollect.setText("0");
            tvFoot.setText("0");

        }
        getPage();
        // Pull-to-refresh reloads only the profile (when logged in) and the page layout. getDetail
        // and getPage each call finishRefresh on both success and failure, so whichever returns
        // first ends the refresh animation.
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (SPUtils.isLogin(getActivity())) {
                    getDetail();
                }
                getPage();
            }
        });

        // Header controls start fully transparent and fade in as the content scrolls down.
        llSercer.setAlpha(0);
        ivSet.setAlpha(0f);
        tvMine.setAlpha(0);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY in pixels drives both the top bar colour and the opacity of the header
                // controls.
                float distence = scrollY;

                // Beyond the px104 dimension the bar is locked to maincolor at full opacity. Below
                // it, the colour fraction is scrollY divided by that dimension. For example, if
                // the dimension resolved to 200, a scrollY of 100 gives 0.5, halfway from
                // transparent white 0x00ffffff to maincolor.
                if (distence > getResources().getDimension(R.dimen.px104)) {
                    bgColor = getResources().getColor(R.color.maincolor);
                    alpha = 1.0f;

                } else {

                    //ArgbEvaluator是一个预定义的估值器，用来平滑地在两个色值之间进行过渡插值
                    //参数依次为变化百分比、起始色值、结束色值
                    bgColor = (int) evaluator.evaluate(distence / getResources().getDimension(R.dimen.px104),
                            0x00ffffff, getResources().getColor(R.color.maincolor));

                    // Opacity uses a fixed divisor of 140, independent of the px104 dimension; a
                    // scrollY of 70 gives alpha 0.5 and a scrollY of 0 gives 0.
                    alpha = distence / 140;

                }

                // All three header views share one alpha, and the top bar gets the interpolated
                // colour.
                llSercer.setAlpha(alpha);
                ivSet.setAlpha(alpha);
                tvMine.setAlpha(alpha);
                llTop.setBackgroundColor(bgColor);
            }


        });

    }

    /**
     * Scroll fade state: evaluator interpolates colours, while bgColor and alpha hold the values
     * last computed in onScrollChange before they are applied to the views.
     */
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    private int bgColor;
    private float alpha;

    /**
     * Fetches the profile with action getinfo and fills the nickname, the balance shown in tvCoin
     * and the avatar; it also ends a pull-to-refresh on either outcome.
     */
    private void getDetail() {
        showDialog();
        // Request envelope used by every call in this class: action name, app code, channel from
        // Constants, app version, device manufacturer, brand and model, an OS tag, and a
        // URL-encoded app name.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getinfo");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        try {
            // URLEncoder with the literal "utf-8" charset name; the checked exception comes only
            // from an unsupported charset, and in that case appname is left out of the JSON.
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // The whole JSON string is encrypted into one "data" field. If encryption throws, the map
        // stays empty and the post is still sent with no fields.
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // appcode is sent twice, in the query string and inside the encrypted body.
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                // hideDialog and finishRefresh run before parsing, so the progress UI ends even if
                // decryption or parsing then throws.
                hideDialog();
                refresh.finishRefresh();
                try {
                    // Decrypted with the same DesUtil and mapped to UserInfoBean. Any failure,
                    // including a missing data object, lands in the catch below and leaves the
                    // views unchanged.
                    String json = DesUtil.decrypt(response);
                    userInfoBean = new Gson().fromJson(json, UserInfoBean.class);
                    if (userInfoBean.getError() == 0) {
                        tvName.setText(userInfoBean.getData().getNickname());
                        // user_money is shown as the string from the reply, with no formatting.
                        tvCoin.setText(userInfoBean.getData().getUser_money());

                        // When isNotEmpty rejects the avatar URL, the bundled default head image
                        // is shown, the same one used when logged out.
                        if (StringUtils.isNotEmpty(userInfoBean.getData().getUser_head())) {
                            GlideUtils.loadHead(getActivity(), userInfoBean.getData().getUser_head(), ivHead);
                        } else {
                            GlideUtils.loadHead(getActivity(), R.mipmap.wiedenglutoyxiang, ivHead);
                        }
                    }

                    // The decrypted reply is logged whether or not the error code is 0.
                    LogUtils.e(json);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches browse history (action getgoodsbrowsehistory) and keeps only the number of returned
     * items for tvFoot; the list itself is discarded.
     */
    private void getFoot() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getgoodsbrowsehistory");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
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

        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String json = DesUtil.decrypt(response);
                    LogUtils.e(json);
                    GoodsList goodsList = new Gson().fromJson(json, GoodsList.class);

                    // Both branches write the list size: 3 items show "3" and an empty list shows
                    // "0". A null list throws here and is caught, so the old text stays.
                    if (goodsList.getError() == 0) {
                        if (goodsList.getData().size() > 0) {
                            tvFoot.setText("" + goodsList.getData().size());
                        } else {
                            tvFoot.setText("0");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fetches favourite goods, asking for page_index 0 with page_size 100, and shows in tvCollect
     * how many items that single page returned.
     */
    private void getCollect() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getfaviouritegoods");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("page_index", 0);
        jsonObject.addProperty("page_size", 100);
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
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

        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failed request only dismisses the dialog; tvCollect keeps its previous value.
                hideDialog();

            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String json = DesUtil.decrypt(response);
                    CollectLIstBean collectLIstBean = new Gson().fromJson(json, CollectLIstBean.class);

                    if (collectLIstBean.getError() == 0) {
                        if (collectLIstBean.getData().size() > 0) {
                            tvCollect.setText("" + collectLIstBean.getData().size());
                        } else {
                            tvCollect.setText("0");
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Fetches the summary (action getusersummarydata): the coupon count plus four order-state
     * counts that drive the badges.
     */
    private void getUserData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getusersummarydata");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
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
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String json = DesUtil.decrypt(response);
                    LogUtils.e(json);
                    MineBean mineBean = new Gson().fromJson(json, MineBean.class);
                    if (mineBean.getError() == 0) {
                        // The coupon count is the size of user_bonus_list, not a numeric field
                        // from the reply.
                        tvCouPon.setText("" + mineBean.getData().getUser_bonus_list().size());
                        // Counts arrive as strings. Exactly "0" hides a badge, and any other
                        // string, such as "2", is shown as it is. A null count throws inside
                        // equals, and the catch below then skips the remaining badges.
                        if (mineBean.getData().getOrder_summary_info().getUnpaid_count().equals("0")) {
                            tvPay1.setVisibility(View.GONE);
                        } else {
                            tvPay1.setText(mineBean.getData().getOrder_summary_info().getUnpaid_count());
                            tvPay1.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getData().getOrder_summary_info().getWaitshiping_count().equals("0")) {
                            tvPay2.setVisibility(View.GONE);
                        } else {
                            tvPay2.setText(mineBean.getData().getOrder_summary_info().getWaitshiping_count());
                            tvPay2.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getData().getOrder_summary_info().getWaitstoreceive_count().equals("0")) {
                            tvPay3.setVisibility(View.GONE);
                        } else {
                            tvPay3.setText(mineBean.getData().getOrder_summary_info().getWaitstoreceive_count());
                            tvPay3.setVisibility(View.VISIBLE);
                        }
                        if (mineBean.getData().getOrder_summary_info().getWaitsforcomment_count().equals("0")) {
                            tvPay4.setVisibility(View.GONE);
                        } else {
                            tvPay4.setText(mineBean.getData().getOrder_summary_info().getWaitsforcomment_count());
                            tvPay4.setVisibility(View.VISIBLE);
                        }
                        // The fifth badge gets no count from the reply and is hidden after every
                        // successful summary.
                        tvPay5.setVisibility(View.GONE);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Loads the personal-center layout (pagecode 006-PERSONALCENTERPAGE) whether or not the user
     * is logged in, and passes its zones to parseData; it also ends a pull-to-refresh on either
     * outcome.
     */
    private void getPage() {
        showDialog();
        Map<String, String> params = new HashMap<>();

        // One outer try covers both building and encrypting the JSON, so any failure there leaves
        // params empty and the request is still posted.
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("_action", "getpagedata");
            jsonObject.addProperty("appcode", "QINDD");
            jsonObject.addProperty("pagecode", "006-PERSONALCENTERPAGE");
            jsonObject.addProperty("appchannel", Constants.get_app_channel(getActivity()));
            jsonObject.addProperty("appver", "9.6.7");
            jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
            jsonObject.addProperty("phonebrand", Build.BRAND);
            jsonObject.addProperty("phonetype", Build.MODEL);
            jsonObject.addProperty("phoneos", "ANDROID");
            try {
                jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                refresh.finishRefresh();
                try {
                    String json = DesUtil.decrypt(response);
                    LogUtils.e(json);
                    TabHomeBean homeBean = new Gson().fromJson(json, TabHomeBean.class);

                    // parseData runs inside this try, so an exception while laying out zones is
                    // caught here and the remaining zones are skipped.
                    if (homeBean.getError() == 0) {

                        parseData(homeBean);

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Walks the zones in reply order and dispatches on zone_code: Banner, Twopic, server,
     * thirdserver and PEIZHI; any other code is ignored. A later zone with the same code
     * overwrites what an earlier one set, and a null zone_code throws back to getPage's catch.
     */
    private void parseData(TabHomeBean classBean) {
        for (int i = 0; i < classBean.getData().getZones().size(); i++) {
            if (classBean.getData().getZones().get(i).getZone_code().equals("Banner")) {
                //轮播图
                List<String> mStrings = new ArrayList<>();

                // One block_pic per block, in block order, so banner position n maps to block n
                // when clicked.
                for (int j = 0; j < classBean.getData().getZones().get(i).getBlocks().size(); j++) {
                    mStrings.add(classBean.getData().getZones().get(i).getBlocks().get(j).getBlock_pic());

                }

                // A copy of i for the listener to capture. At click time the link is looked up
                // again from classBean by zone index and position, and Tools.Open2 opens it.
                int index = i;
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Tools.Open2(classBean.getData().getZones().get(index).getBlocks().get(position).getBlock_link(), getActivity());

                    }
                });

                // Auto-play with a delay of 1500 and a centred circle indicator; these setters
                // must all run before banner.start.
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new BannerImageLoader());
                banner.setImages(mStrings);
                banner.isAutoPlay(true);
                banner.setDelayTime(1500);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                //banner设置方法全部调用完毕时最后调用
                banner.start();

            } else if (classBean.getData().getZones().get(i).getZone_code().equals("Twopic")) {
                // Needs at least two blocks: block 0 goes to ad1 and block 1 to ad2. With fewer
                // blocks, both images and their click handlers keep whatever they had before.
                if (classBean.getData().getZones().get(i).getBlocks().size() > 1) {
                    GlideUtils.load(getActivity(), classBean.getData().getZones().get(i).getBlocks().get(0).getBlock_pic(), ad1);
                    GlideUtils.load(getActivity(), classBean.getData().getZones().get(i).getBlocks().get(1).getBlock_pic(), ad2);
                    int index = i;
                    ad1.setOnClickListener(view -> Tools.Open2(classBean.getData().getZones().get(index).getBlocks().get(0).getBlock_link(), getActivity()));
                    ad2.setOnClickListener(view -> Tools.Open2(classBean.getData().getZones().get(index).getBlocks().get(1).getBlock_link(), getActivity()));
                }
            } else if (classBean.getData().getZones().get(i).getZone_code().equals("server")) {
                // Only a non-empty block list replaces the adapter data, so an empty zone leaves
                // the previous grid items in place; the same rule holds for thirdserver below.
                if (classBean.getData().getZones().get(i).getBlocks().size() > 0) {
                    mineAdapter.setNewData(classBean.getData().getZones().get(i).getBlocks());
                }
            } else if (classBean.getData().getZones().get(i).getZone_code().equals("thirdserver")) {
                if (classBean.getData().getZones().get(i).getBlocks().size() > 0) {
                    mineAdapter2.setNewData(classBean.getData().getZones().get(i).getBlocks());
                }
            } else if (classBean.getData().getZones().get(i).getZone_code().equals("PEIZHI")) {
                // Only the first block is read, and only when its block_link starts with "meiqu".
                // Tools.URLRequest turns that link into a string map whose keys weixinhao,
                // weibohao and weixinxapp enable the three contact rows.
                if (classBean.getData().getZones().get(i).getBlocks().size() > 0) {
                    if (classBean.getData().getZones().get(i).getBlocks().get(0).getBlock_link().startsWith("meiqu")) {
                        HashMap<String, String> map = Tools.URLRequest(classBean.getData().getZones().get(i).getBlocks().get(0).getBlock_link());
                        // llwe gets a handler only when weixinhao is present; otherwise it keeps
                        // any handler from an earlier response, or none at all.
                        if (map.containsKey("weixinhao")) {
                            llwe.setOnClickListener(view -> {
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("Label", map.get("weixinhao"));
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);

                                // The value is already on the clipboard before the dialog appears,
                                // so it stays copied even if the user cancels.
                                Toast.makeText(getActivity(), "已复制", Toast.LENGTH_SHORT).show();
                                new BaseDialog.Builder(getActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("公众号已复制，请点击进入微信添加")
                                        .setPositiveButton("确认", (dialog, which) -> {
                                            try {
                                                // Explicit component intent for the com.tencent.mm
                                                // LauncherUI activity with the launcher category;
                                                // ActivityNotFoundException covers a device where
                                                // that package is not installed.
                                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.setComponent(cmp);
                                                startActivity(intent);

                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getActivity(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();

                                            }
                                        })
                                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                        .create().show();
                            });
                        }

                        if (map.containsKey("weibohao")) {
                            llwei.setOnClickListener(view -> {
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                // 创建普通字符型ClipData
                                ClipData mClipData = ClipData.newPlainText("Label", map.get("weibohao"));
                                // 将ClipData内容放到系统剪贴板里。
                                cm.setPrimaryClip(mClipData);

                                Toast.makeText(getActivity(), "已复制", Toast.LENGTH_SHORT).show();
                                new BaseDialog.Builder(getActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("微博号已复制，请点击进入微博添加")
                                        .setPositiveButton("确认", (dialog, which) -> {
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                                            intent.setData(Uri.parse("sinaweibo://splash"));
                                            try {
                                                startActivity(intent);
                                            } catch (ActivityNotFoundException e) {
                                                Toast.makeText(getActivity(), "检查到您手机没有安装微博，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                                            }
                                        })
                                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                        .create().show();
                            });
                        }

                        if (map.containsKey("weixinxapp")) {
                            llwApp.setOnClickListener(view -> {
                                // The API object is created on each click. weixinxapp supplies the
                                // mini-program userName, the release build type is requested, and
                                // the result of sendReq is not checked.
                                IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = map.get("weixinxapp");
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                wxapi.sendReq(req);

                            });
                        }


                    }
                }

            }

        }

    }


    /**
     * One ButterKnife handler for the shortcut rows, switched on view id. Account rows check
     * SPUtils.isLogin first and open LoginActivity instead, returning before any other navigation.
     * The PicActivity rows (llApp, llQues, llFeed, llSer, llJoin, llSupp) open without a login
     * check.
     */
    @OnClick({R.id.llPay1, R.id.llPay2, R.id.llPay3, R.id.llPay4, R.id.llPay5, R.id.llOrder, R.id.llMsg, R.id.llCoupon,
            R.id.llCoin, R.id.llCollect, R.id.llFoot, R.id.llAdd, R.id.llApp, R.id.llSupp, R.id.llFeed, R.id.llQues, R.id.llJoin, R.id.llSer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPay1:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // mIndex is an extra read by MyOrderActivity; llPay1 to llPay4 send 1 to 4, and
                // llPay5 also sends 4.
                Intent intent1 = new Intent(getActivity(), MyOrderActivity.class);
                intent1.putExtra("mIndex", 1);
                startActivity(intent1);
                break;
            case R.id.llPay2:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent2 = new Intent(getActivity(), MyOrderActivity.class);
                intent2.putExtra("mIndex", 2);
                startActivity(intent2);
                break;
            case R.id.llPay3:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent3 = new Intent(getActivity(), MyOrderActivity.class);
                intent3.putExtra("mIndex", 3);
                startActivity(intent3);
                break;
            case R.id.llPay4:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent4 = new Intent(getActivity(), MyOrderActivity.class);
                intent4.putExtra("mIndex", 4);
                startActivity(intent4);
                break;
            case R.id.llOrder:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // No mIndex extra here, so MyOrderActivity falls back on its own default.
                startActivity(MyOrderActivity.class);
                break;
            case R.id.llPay5:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("mIndex", 4);
                startActivity(intent);
                break;
            case R.id.llMsg:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MsgActivity.class);
                break;
            case R.id.llApp:
                // PicActivity receives the page code as the mCode extra; each row passes its own
                // fixed code string.
                Intent intent5 = new Intent(getActivity(), PicActivity.class);
                intent5.putExtra("mCode", "PINGJIA");
                startActivity(intent5);
                break;
            case R.id.llQues:
                Intent intent6 = new Intent(getActivity(), PicActivity.class);
                intent6.putExtra("mCode", "CHANGJIAN");
                startActivity(intent6);
                break;
            case R.id.llFeed:
                Intent intent7 = new Intent(getActivity(), PicActivity.class);
                intent7.putExtra("mCode", "FANKUI");
                startActivity(intent7);
                break;
            case R.id.llCoupon:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyCouponActivity.class);
                break;
            case R.id.llCoin:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyCoinActivity.class);
                break;
            case R.id.llCollect:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MycollectActivity.class);
                break;
            case R.id.llFoot:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyFootActivity.class);
                break;
            case R.id.llAdd:
                if (!SPUtils.isLogin(getActivity())) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(MyAddressListActivity.class);
                break;
            case R.id.llSer:
                Intent intent8 = new Intent(getActivity(), PicActivity.class);
                intent8.putExtra("mCode", "baozhang");
                startActivity(intent8);
                break;
            case R.id.llJoin:
                Intent intent9 = new Intent(getActivity(), PicActivity.class);
                intent9.putExtra("mCode", "JIAMENG");
                startActivity(intent9);
                break;
            case R.id.llSupp:
                Intent intent10 = new Intent(getActivity(), PicActivity.class);
                intent10.putExtra("mCode", "JIAMENG");
                startActivity(intent10);
                break;
        }
    }

    /**
     * Header actions that fade in with scrolling: settings, and online service opened in
     * WebActivity with Constants.KEFU as url and a fixed title. Neither action checks login.
     */
    @OnClick({R.id.ivSet, R.id.llSercer})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.ivSet:
                startActivity(SetActivity.class);
                break;
            case R.id.llSercer:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", Constants.KEFU);
                intent.putExtra("title", "在线客服");
                startActivity(intent);
                break;
        }
    }

    /**
     * Profile header: opens UserActivity when logged in, otherwise LoginActivity.
     */
    @OnClick(R.id.llUser)
    public void onViewClicked() {
        if (SPUtils.isLogin(getActivity())) {
            startActivity(UserActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
    }
}
