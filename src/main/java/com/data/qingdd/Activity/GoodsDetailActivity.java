/*
 * Shows one product page. On start it reads a product id, a flash-sale flag and a count of
 * remaining seconds from the launching Intent, then sets up lists, tabs and listeners and sends
 * several POST requests to one endpoint. Each request builds a JSON body with an action name plus
 * device fields, encrypts it with DesUtil into a single "data" form field, and decrypts the reply
 * before Gson parses it. The detail reply is kept in mgoodsDetail, which feeds the recommendation
 * request, the prices, gallery, comments and HTML description, and gates the share, buy, cart and
 * collect actions. Scroll position drives the title fade and the selected tab, tab clicks drive
 * the scroll position, and isScr stops the two from triggering each other.
 */
package com.data.qingdd.Activity;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.PopupWindowCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.R;
import com.data.qingdd.Adapter.CommentListAdapter;
import com.data.qingdd.Adapter.LifeViewPagerStateAdapter;
import com.data.qingdd.Adapter.SearchListAdapter;
import com.data.qingdd.Dialog.BaoDialog;
import com.data.qingdd.Dialog.BuyDialog;
import com.data.qingdd.Dialog.DisDialog;
import com.data.qingdd.Dialog.ShareDialog;
import com.data.qingdd.Fragmnet.NullFragment;
import com.data.qingdd.Model.Comment;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.GoodsDetail;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.ShopCartBean;
import com.data.qingdd.Model.SkuNameBus;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.View.EmptyView;
import com.data.qingdd.View.NewSimplePagerTitleView;
import com.data.qingdd.View.TestPopupWindow;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.BannerImageLoader;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StatusBarUtil;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ycbjie.webviewlib.X5WvWebView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Backs the three-column recommendation grid, which getList() fills with goods from the same
     * category as the shown product.
     */
    private SearchListAdapter searchListAdapter;
    @BindView(R.id.RvRecommend)
    RecyclerView RvRecommend;
    @BindView(R.id.ivMore1)
    ImageView ivMore1;
    @BindView(R.id.ivMore2)
    ImageView ivMore2;
    @BindView(R.id.ivBack1)
    ImageView ivBack1;
    @BindView(R.id.ivShare1)
    ImageView ivShare1;
    @BindView(R.id.ivTitle1)
    TextView ivTitle1;
    @BindView(R.id.RlTitle1)
    RelativeLayout RlTitle1;
    @BindView(R.id.RlTitle2)
    RelativeLayout RlTitle2;
    @BindView(R.id.llTop)
    RelativeLayout llTop;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ShareDialog shareDialog;
    @BindView(R.id.tb_layout)
    MagicIndicator tbLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.web_view)
    X5WvWebView webView;
    /**
     * One NullFragment per tab title, rebuilt in initdata(). The pages give the ViewPager
     * something for the indicator to track, while the visible content is the scrolling page
     * itself.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.BtnMore)
    QMUIRoundButton BtnMore;
    @BindView(R.id.RvComment)
    RecyclerView RvComment;
    private CommentListAdapter commentListAdapter;
    @BindView(R.id.llcu)
    LinearLayout llcu;
    @BindView(R.id.ivUp)
    ImageView ivUp;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.llSpike2)
    LinearLayout llSpike2;
    /**
     * Null until getDetail() gets a reply with error 0. The share, buy, cart and collect handlers
     * return early while it is null. It is replaced each time getDetail() succeeds again, for
     * example after a collect toggle.
     */
    private GoodsDetail mgoodsDetail;
    /**
     * Blends from fully transparent white to opaque white by the fraction of the px300 distance
     * scrolled, and writes the result into bgColor.
     */
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    private int bgColor;
    /**
     * Opacity of the tab strip. The plain title gets 1 - alpha, so one fades in as the other fades
     * out.
     */
    private float alpha;
    /**
     * Created once in init() for flash-sale items and cancelled in onDestroy() so that no tick
     * runs after the screen is gone.
     */
    private MyCountDownTimer mMyCountDownTimer;
    @BindView(R.id.tvSn)
    TextView tvSn;
    @BindView(R.id.ivBack2)
    ImageView ivBack2;
    @BindView(R.id.ivShare2)
    ImageView ivShare2;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvZhe)
    TextView tvZhe;
    @BindView(R.id.tvMPrice)
    TextView tvMPrice;
    @BindView(R.id.tvPrice2)
    TextView tvPrice2;
    @BindView(R.id.tvZhe2)
    TextView tvZhe2;
    @BindView(R.id.tvMPrice2)
    TextView tvMPrice2;
    @BindView(R.id.BtnBuy)
    TextView BtnBuy;
    @BindView(R.id.BtnShop)
    TextView BtnShop;
    /**
     * Read from the "GoodsID" extra and sent as goods_id in the detail, model, history,
     * add-to-cart and collect requests. It is null if the extra is missing.
     */
    private String GoodsID;
    /**
     * 小时
     */
    @BindView(R.id.tv_hour)
    TextView mTvHour;

    /**
     * 分
     */
    @BindView(R.id.tv_min)
    TextView mTvMin;

    /**
     * 秒
     */
    @BindView(R.id.tv_sec)
    TextView mTvSec;
    /**
     * Created lazily on the first buy or cart tap with the mgoodsDetail held at that moment, then
     * reused. setType() switches it between mode 1 for buy and mode 2 for cart.
     */
    private BuyDialog buyDialog;
    @BindView(R.id.llServer)
    LinearLayout llServer;
    @BindView(R.id.llBao)
    LinearLayout llBao;
    @BindView(R.id.llApp)
    LinearLayout llApp;

    @BindView(R.id.llBao2)
    LinearLayout llBao2;

    @BindView(R.id.llCollect)
    LinearLayout llCollect;

    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.tvViewMore)
    TextView tvViewMore;
    @BindView(R.id.llSpike)
    LinearLayout llSpike;
    @BindView(R.id.tvSpikeAmount)
    TextView tvSpikeAmount;
    @BindView(R.id.tvTuiMore)
    TextView tvTuiMore;
    @BindView(R.id.tvCu)
    TextView tvCu;
    @BindView(R.id.tvSkuType)
    TextView tvSkuType;
    @BindView(R.id.llShopCart)
    LinearLayout llShopCart;
    @BindView(R.id.tvShopNum)
    TextView tvShopNum;
    /**
     * True only while a tab click scrolls the page, so the scroll listener ignores the scroll it
     * caused itself.
     */
    private boolean isScr;
    @BindView(R.id.tvComNum)
    TextView tvComNum;
    /**
     * Remaining flash-sale seconds from the "mTime" extra, defaulting to 0. It is multiplied by
     * 1000 for the timer length and lowered by one on each tick in updateTopTime().
     */
    private long mTime;
    private boolean isSpike;
    /**
     * Parsed page data for the guarantee and discount rows. Each stays null until its request
     * succeeds, and the matching dialog click does nothing until then.
     */
    private TabHomeBean mGuarantee;
    private TabHomeBean mDiscount;

    /**
     * Counts mTime down by one and shows it as two-digit hours, minutes and seconds. Example:
     * mTime 3725 becomes 3724, giving hour 1, minute 124/60 = 2 and second 4, shown as "01", "02",
     * "04".
     */
    private void updateTopTime() {
        // Zero or negative values pin the display at 00:00:00 and leave mTime untouched, so ticks
        // after the count reaches zero change nothing.
        if (mTime < 1) {
            mTvHour.setText("00");
            mTvMin.setText("00");
            mTvSec.setText("00");
            return;
        }
        if (mTime == 0) {
            mTvHour.setText("00");
            mTvMin.setText("00");
            mTvSec.setText("00");

        } else {
            // The decrement comes before formatting, so the first tick already shows one second
            // less than the value passed in.
            mTime--;
            int hour = (int) (mTime / 3600);
            int min = (int) (mTime % 3600 / 60);
            int sec = (int) (mTime % 60);

            if (hour < 10) {
                mTvHour.setText("0" + hour);
            } else {
                // Hours of ten or more are reduced modulo 24, which drops whole days. Example:
                // 90000 seconds is 25 hours, shown as "01"; 30 hours would show as "06".
                hour = hour - hour / 24 * 24;
                if (hour < 10) {
                    mTvHour.setText("0" + hour);
                } else {
                    mTvHour.setText("" + hour);
                }
            }
            // Minutes and seconds are already below 60 after % 3600 / 60 and % 60, so they only
            // need zero padding.
            if (min < 10) {
                mTvMin.setText("0" + min);
            } else {
                mTvMin.setText("" + min);
            }
            if (sec < 10) {
                mTvSec.setText("0" + sec);
            } else {
                mTvSec.setText("" + sec);
            }
        }
    }


    /**
     * Timer for the flash-sale clock. It ignores the remaining-milliseconds argument and counts
     * with mTime through updateTopTime(). onFinish leaves the last shown value on screen.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // CountDownTimer posts ticks through a Handler on the thread that created it. That is
            // the main thread here, since init() creates it, so the TextViews can be updated
            // directly.
            updateTopTime();
        }

        @Override
        public void onFinish() {
        }
    }

    @Override
    protected int getLayout() {
        // Layout inflated by BaseActivity for this screen. Every @BindView id above must exist in
        // it.
        return R.layout.activity_detail;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy(). The timer is cancelled afterwards,
        // which is still before any further tick can reach the views.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
        }
    }

    @Override
    protected void init() {
        // A missing "isSpike" extra means a normal item, and a missing "mTime" means zero seconds,
        // which the clock shows as 00:00:00.
        GoodsID = getIntent().getStringExtra("GoodsID");
        isSpike = getIntent().getBooleanExtra("isSpike", false);
        mTime = getIntent().getLongExtra("mTime", 0);
        // Flash-sale items show llSpike instead of llSpike2 and start a one-second timer lasting
        // mTime seconds. Example: mTime 60 gives a 60000 ms timer with about 60 ticks.
        if (isSpike) {
            llSpike.setVisibility(View.VISIBLE);
            llSpike2.setVisibility(View.GONE);
            // The null check keeps a single timer instance, so a repeated init() would not start
            // two clocks that both lower mTime.
            if (mMyCountDownTimer == null) {
                mMyCountDownTimer = new MyCountDownTimer(mTime * 1000, 1000);
            }
            mMyCountDownTimer.start();
        } else {
            llSpike.setVisibility(View.GONE);
            llSpike2.setVisibility(View.VISIBLE);

        }
        // Pads the top bar by the status bar height so its icons start below the status bar.
        llTop.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RvComment.setLayoutManager(linearLayoutManager);
        commentListAdapter = new CommentListAdapter();
        commentListAdapter.bindToRecyclerView(RvComment);
        // The empty view shows until comments arrive. parseData() only calls setNewData() when at
        // least one comment exists, so an item without comments keeps this view.
        commentListAdapter.setEmptyView(new EmptyView(this, "暂无评价~", "", R.mipmap.wupingjia, 1));
        // Three columns match the page_size of 9 that getList() requests, filling three rows.
        RvRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        searchListAdapter = new SearchListAdapter();
        searchListAdapter.bindToRecyclerView(RvRecommend);
        // A tapped recommendation opens a new instance of this screen on top of the current one.
        // Only GoodsID is passed, so the new page uses the normal, non-flash-sale layout.
        searchListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("GoodsID", searchListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        ivMore1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap and dropped down from ivMore1 with zero
                // offset, aligned to its start edge.
                PopupWindowCompat.showAsDropDown(new TestPopupWindow(GoodsDetailActivity.this), ivMore1, 0, 0, Gravity.START);
            }
        });
        ivBack1.setOnClickListener(view -> {
                    onBackPressed();
                }
        );

        ivShare1.setOnClickListener(v -> {
            // Sharing waits for the detail. The dialog is built once with the mgoodsDetail object
            // held at the first tap and then only shown again.
            if (mgoodsDetail==null) return;
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this, mgoodsDetail);
            }
            shareDialog.show();
        });


        // These requests run concurrently and their replies can arrive in any order. Each one
        // calls showDialog() and hides it in its own callback. getList() is not started here
        // because it needs the category from the detail reply.
        getDetail();
        getSku();
        addFoot();
        initdata();
        getCart();
        initDialog();

        // The tab strip starts fully transparent and only appears as the page scrolls.
        tbLayout.setAlpha(0);
        ivUp.setVisibility(View.GONE);
        // Jumps straight to the top without animation.
        ivUp.setOnClickListener(v -> nestedScrollView.setScrollY(0));
        // Below the px300 distance, colour and alpha follow the scroll. Beyond it, the scroll is
        // compared with the tops of llApp and webView to choose the highlighted tab. Example:
        // scrollY 150 gives alpha 150/300 = 0.5, so the title and the tab strip are both half
        // visible.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Skips scroll events caused by a tab click, so the tab the user chose is not replaced
            // by one computed mid-scroll.
            if (isScr) return;
            LogUtils.e(scrollY);
            if (scrollY < getResources().getDimension(R.dimen.px300)) {
                bgColor = (int) evaluator.evaluate(scrollY / getResources().getDimension(R.dimen.px300), 0x00ffffff, 0xffffffff);
                alpha = scrollY / 300f;

            } else {
                if (scrollY < 30) {
                    viewPager.setCurrentItem(0);
                } else if (scrollY > getResources().getDimension(R.dimen.px300) && (scrollY < llApp.getTop())) {
                    viewPager.setCurrentItem(0);
                    bgColor = 0xffffffff;
                    alpha = 1;
                } else if ((scrollY > llApp.getTop()) && (scrollY < webView.getTop())) {
                    viewPager.setCurrentItem(1);
                } else if (scrollY > webView.getTop()) {
                    viewPager.setCurrentItem(2);
                }
            }
            // Runs on both paths. When no else-branch case sets alpha, the last computed value is
            // used again.
            ivTitle1.setAlpha(1 - alpha);
            tbLayout.setAlpha(alpha);
            // The back-to-top button and its label appear once the scroll passes px900. The label
            // copies the button's visibility, so both change together.
            if (scrollY > getResources().getDimension(R.dimen.px900)) {
                ivUp.setVisibility(View.VISIBLE);
            } else {
                ivUp.setVisibility(View.GONE);
            }
            findViewById(R.id.tvUpWord).setVisibility(ivUp.getVisibility());
        });
        // When the build channel string equals this value, the llApp section is hidden.
        if (Constants.get_app_channel(this).equals("XIAOMI")) {
            llApp.setVisibility(View.GONE);
        }
    }

    private void initDialog() {
        // Loads the discount and guarantee page data that fill the llcu and llBao2 rows and feed
        // DisDialog and BaoDialog.
        getDiscountPage();
        getGuaranteePage();
    }

    /**
     * Asks for the "DiscountPage" data and joins its zone names into tvCu with a spaced dot
     * between them. Example: zones A, B, C give "A  ·  B  ·  C", with no separator after the last
     * one.
     */
    private void getDiscountPage() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("_action", "getpagedata");
            jsonObject.addProperty("appcode", "QINDD");
            jsonObject.addProperty("pagecode", "DiscountPage");
            jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
            jsonObject.addProperty("appver", "9.6.7");
            jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
            jsonObject.addProperty("phonebrand", Build.BRAND);
            jsonObject.addProperty("phonetype", Build.MODEL);
            jsonObject.addProperty("phoneos", "ANDROID");
            // URLEncoder.encode with "utf-8" does not throw in practice, because every Java
            // platform must support UTF-8.
            try {
                jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The whole JSON body is encrypted into one "data" field. If encryption throws, params
            // stays empty and the POST is still sent.
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both callbacks hide the loading dialog. Any failure in decrypting, parsing or reading
        // the zones is caught and printed, leaving tvCu unchanged.
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);
                            mDiscount = new Gson().fromJson(decrypt, TabHomeBean.class);
                            // Only error 0 counts as success. Any other value leaves the row as it
                            // was, but mDiscount is still stored, so the dialog click can open
                            // with it.
                            if (mDiscount.getError() == 0) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < mDiscount.getData().getZones().size(); i++) {
                                    if (i == mDiscount.getData().getZones().size() - 1) {
                                        stringBuffer.append(mDiscount.getData().getZones().get(i).getZone_name());
                                    } else {
                                        stringBuffer.append(mDiscount.getData().getZones().get(i).getZone_name() + "  ·  ");
                                    }
                                }
                                tvCu.setText(stringBuffer.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks for the "GuaranteePage" data and appends one row per zone to llBao2, each with the zone
     * name and its icon loaded through GlideUtils. Rows are appended, not replaced, and this runs
     * once per init().
     */
    private void getGuaranteePage() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("_action", "getpagedata");
            jsonObject.addProperty("appcode", "QINDD");
            jsonObject.addProperty("pagecode", "GuaranteePage");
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
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);
                            // As with the discount data, mGuarantee is stored before the error
                            // check, so even an error reply enables the BaoDialog click.
                            mGuarantee = new Gson().fromJson(decrypt, TabHomeBean.class);
                            if (mGuarantee.getError() == 0) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < mGuarantee.getData().getZones().size(); i++) {
                                    // Inflated with no parent, so each row gets llBao2's default
                                    // layout params when added.
                                    View inflate = View.inflate(GoodsDetailActivity.this, R.layout.view_cu, null);
                                    TextView tv = inflate.findViewById(R.id.tv);
                                    ImageView iv = inflate.findViewById(R.id.iv);

                                    tv.setText(mGuarantee.getData().getZones().get(i).getZone_name());
                                    GlideUtils.load(GoodsDetailActivity.this, mGuarantee.getData().getZones().get(i).getZone_icon(), iv);
                                    llBao2.addView(inflate);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds four tab titles with one placeholder page each. A CommonNavigator draws the titles
     * and a line indicator, and ViewPagerHelper ties the indicator to the ViewPager's page
     * changes.
     */
    private void initdata() {
        List<String> titles = new ArrayList<>();
        titles.add("宝贝");
        titles.add("评价");
        titles.add("详情");
        titles.add("保障");
        fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new NullFragment());
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                NewSimplePagerTitleView simplePagerTitleView = new NewSimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                // Normal and selected colours are both white, so only the line indicator marks the
                // selected tab.
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isScr stays true only while the page is moved. setScrollY reports the
                        // change to the scroll listener straight away, so the listener sees the
                        // flag and skips. Tab 0 goes to the top, tab 1 to llApp, tab 2 to the
                        // WebView, and tab 3 opens PicActivity with mCode "baozhang".
                        isScr = true;
                        if (index == 0) {
                            nestedScrollView.setScrollY(0);
                        }
                        if (index == 1) {
                            nestedScrollView.setScrollY(llApp.getTop());
                        }

                        if (index == 2) {
                            nestedScrollView.setScrollY(webView.getTop());
                        }
                        if (index == 3) {
                            Intent intent = new Intent(GoodsDetailActivity.this, PicActivity.class);
                            intent.putExtra("mCode", "baozhang");
                            startActivity(intent);
                        }
                        isScr = false;
                        // Tab 3 opens another screen instead of scrolling, so the pager keeps its
                        // current page.
                        if (index != 3) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the px32 line width from setLineWidth instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimension(R.dimen.px32));
                indicator.setColors(context.getResources().getColor(R.color.white));
                return indicator;
            }
        });
        // Adjust mode spreads the four titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        tbLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tbLayout, viewPager);
        viewPager.setAdapter(new LifeViewPagerStateAdapter(getSupportFragmentManager(), fragments, titles));
        viewPager.setCurrentItem(0);
    }

    /**
     * Fills the page from a successful detail reply. It runs after mgoodsDetail is assigned,
     * because setPrice() reads that field rather than the parameter.
     */
    private void parseData(GoodsDetail goodsDetail) {
        tvName.setText(goodsDetail.getData().getGoods_name());
        tvPrice.setText(StringUtils.Money(goodsDetail.getData().getShop_price()));
        tvPrice2.setText(StringUtils.Money(goodsDetail.getData().getShop_price()));
        // A non-numeric shop_price makes parseDouble throw. getDetail()'s catch then stops the
        // rest of this method, so the views further down are not filled.
        mprice = Double.parseDouble(goodsDetail.getData().getShop_price());
        // tvPrice is then overwritten with the base price plus the first option of each attribute
        // group, while tvPrice2 keeps the plain base price.
        setPrice();

        tvZhe.setText(StringUtils.countZe(goodsDetail.getData().getShop_price(), goodsDetail.getData().getMarket_price()));
        tvZhe2.setText(StringUtils.countZe(goodsDetail.getData().getShop_price(), goodsDetail.getData().getMarket_price()));
        tvSn.setText("货号：" + goodsDetail.getData().getGoods_sn());
        tvMPrice.setText("价格￥" + goodsDetail.getData().getMarket_price());
        tvMPrice2.setText("价格￥" + goodsDetail.getData().getMarket_price());
        // Strikes through the market price so it reads as the old price next to the shop price.
        tvMPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // is_attention 1 shows the collected icon and text. onViewClicked2 reads the same flag to
        // decide whether to set or unset the favourite.
        if (goodsDetail.getData().getIs_attention() == 1) {
            ivCollect.setBackgroundResource(R.mipmap.xq_yishoucang);
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setBackgroundResource(R.mipmap.xq_shoucang);
            tvCollect.setText("收藏");
        }
        String html = goodsDetail.getData().getGoods_desc();

        // Keeps at most the first two comments. Example: five comments give indices 0 and 1. With
        // no comments the adapter is left alone and its current data or empty view stays.
        List<Comment> list = new ArrayList<>();
        if (goodsDetail.getData().getComment_list() != null) {
            for (int i = 0; i < goodsDetail.getData().getComment_list().size(); i++) {
                if (i == 0 || i == 1) {
                    list.add(goodsDetail.getData().getComment_list().get(i));
                }
            }
            if (list.size() > 0) {
                commentListAdapter.setNewData(list);
            }
        }


        // Entities are decoded in this order, so "&amp;lt;" first becomes "&lt;" and then "<".
        // &nbsp; is removed entirely, not turned into a space.
        if (StringUtils.isNotEmpty(html)) {

            html = html.replaceAll("&amp;", "&");
            html = html.replaceAll("&quot;", "\"");
            html = html.replaceAll("&lt;", "<");
            html = html.replaceAll("&gt;", ">");
            html = html.replaceAll("&nbsp;", "");
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);


            // Wraps the description in a page whose viewport blocks zooming and whose styles
            // stretch images to full width and cap divs, images and paragraphs at 100%. The script
            // widens any .commDesc block to 640px and scales it back to its old width. Example: a
            // clientWidth of 360 gives scale 0.5625, and the height is set to clientHeight times
            // that scale.
            String s = "<!DOCTYPE html><html lang=\"en\">" +
                    "<head>" +
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=0,minimum-scale=1.0,maximum-scale=1.0,minimal-ui\">" +
                    "<meta charset=\"UTF-8\">" +
                    "<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">" +
                    "<title>Document</title>" +
                    "<style>html,body{width: 100%;}*{margin: 0;padding: 0;font-size:15px;}.html-cotent{padding:0}img{margin: 0;padding: 0;vertical-align:top;width: 100%;}div,img,p{max-width: 100% !important;}</style>" +
                    "</head>" +
                    "<body>" +
                    "<div class=\"html-cotent \">" + html + "</div>" +
                    "<script>;(function () { var divCommDesc = document.querySelector(\".commDesc\"); var tables = document.querySelectorAll(\".commDesc table\"); if (divCommDesc && tables && tables.length) { for (var i, len = tables.length; i < len; i++) { tables[i].setAttribute(\"width\", \"100%%\"); } } if (divCommDesc) { var clientWidth = divCommDesc.clientWidth; var clientHeight = divCommDesc.clientHeight; var scale = clientWidth / 640; divCommDesc.style.width = \"640px\"; divCommDesc.style.transformOrigin = \"0 0\"; divCommDesc.style.transform = 'scale(' + scale + ')'; divCommDesc.style.height = clientHeight * scale + 'px'; } })()</script>" +
                    "</body>" +
                    "</html>";

            // With a null base URL, Android loads the page as about:blank, so relative links in
            // the description have no site to resolve against.
            webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        }
        List<String> list1 = new ArrayList<>();
        // The banner is only set up when a gallery list exists. Each successful detail reload
        // calls start() again with the new thumbnail URLs, switching images every 3000 ms.
        if (goodsDetail.getData().getGallery_list() != null) {
            for (int i = 0; i < goodsDetail.getData().getGallery_list().size(); i++) {
                list1.add(goodsDetail.getData().getGallery_list().get(i).getThumb_url());
            }
            // numbered indicator, centered
            banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(list1);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        }
    }

    /**
     * skuprice holds the summed option surcharges and mprice the base shop price. setPrice() adds
     * them for tvPrice.
     */
    private double skuprice = 0;
    private double mprice = 0;

    /**
     * Resets every attribute group so its first option is selected and the rest are cleared, then
     * adds up the attr_price of the selected options. Example: base 99 with first options "10" and
     * "" gives skuprice 10, and tvPrice shows Money("109.0").
     */
    private void setPrice() {
        // Without attributes, tvPrice keeps the base price that parseData() already set.
        if (mgoodsDetail.getData().getAttr_list()==null) return;
        if (mgoodsDetail.getData().getAttr_list().size() == 0) {
            return;
        }
        skuprice = 0;
        for (int i = 0; i < mgoodsDetail.getData().getAttr_list().size(); i++) {
            for (int j = 0; j < mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().size(); j++) {
                if (j == 0) {
                    mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).setSelect(true);
                } else {
                    mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).setSelect(false);
                }
            }
        }
        for (int i = 0; i < mgoodsDetail.getData().getAttr_list().size(); i++) {
            for (int j = 0; j < mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().size(); j++) {
                if (mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).isSelect()) {
                    // Options with an empty attr_price add nothing. The others are summed through
                    // StringUtils.add.
                    if (StringUtils.isNotEmpty(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_price())) {
                        skuprice = StringUtils.add(skuprice, Double.parseDouble(mgoodsDetail.getData().getAttr_list().get(i).getGoods_attrs().get(j).getAttr_price()));
                    }
                }
            }

        }
        // Concatenating the double with "" gives text such as "109.0", which StringUtils.Money
        // then formats.
        tvPrice.setText(StringUtils.Money(mprice + skuprice + ""));
    }


    /**
     * Requests the first page of nine goods in the detail's category with order_type 0 for the
     * recommendation grid. It is only called after a successful detail reply, since it reads
     * cat_id from mgoodsDetail.
     */
    private void getList() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getgoods");

        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("cat", mgoodsDetail.getData().getCat_id());
        jsonObject.addProperty("order_type", 0);
        jsonObject.addProperty("page_index", 0);
        jsonObject.addProperty("page_size", 9);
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
        Map<String, String> params = new HashMap<>();
        try {
            String encrypt = DesUtil.encrypt(jsonObject.toString());
            params.put("data", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);
                            GoodsList gbean = new Gson().fromJson(decrypt, GoodsList.class);
                            if (gbean.getError() == 0) {
                                // setNewData replaces the grid contents, so each detail reload
                                // shows a fresh list.
                                searchListAdapter.setNewData(gbean.getData());
                            }
                            LogUtils.e(decrypt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Sends "getgoodsmodel" for GoodsID. The reply is decrypted and written to the log.
     */
    private void getSku() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getgoodsmodel");
        jsonObject.addProperty("goods_id", GoodsID);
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
        Map<String, String> params = new HashMap<>();
        try {
            String encrypt = DesUtil.encrypt(jsonObject.toString());
            params.put("data", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);

                            LogUtils.e(decrypt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Fetches the product itself. On error 0 it stores the detail, then starts getList() and runs
     * parseData(). It is called from init() and again after each successful collect toggle.
     */
    private void getDetail() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getgoodsdetail");
        jsonObject.addProperty("goods_id", GoodsID);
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
        Map<String, String> params = new HashMap<>();
        try {
            String encrypt = DesUtil.encrypt(jsonObject.toString());
            params.put("data", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);
                            Log.e("xx", decrypt);
                            GoodsDetail detail = new Gson().fromJson(decrypt, GoodsDetail.class);
                            if (detail.getError() == 0) {
                                // Assigned before getList() and parseData() because both, through
                                // setPrice(), read the field instead of the local variable.
                                mgoodsDetail = detail;
                                getList();
                                parseData(mgoodsDetail);
                            }
                            LogUtils.e(decrypt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Reports a view of GoodsID with "setgoodsbrowsehistory". The reply is decrypted and only
     * logged, and the loading dialog is hidden either way.
     */
    private void addFoot() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "setgoodsbrowsehistory");
        jsonObject.addProperty("goods_id", GoodsID);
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
        Map<String, String> params = new HashMap<>();
        try {
            String encrypt = DesUtil.encrypt(jsonObject.toString());
            params.put("data", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);
                            LogUtils.e(decrypt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Adds one unit of GoodsID to the cart with parent id 0 and an empty attribute id, and shows a
     * toast when the reply has error 0.
     */
    private void AddShop() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "addtocart");
        jsonObject.addProperty("goods_id", GoodsID);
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
        Map<String, String> params = new HashMap<>();
        try {
            String encrypt = DesUtil.encrypt(jsonObject.toString());
            params.put("data", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);
                            Gbean gbean = new Gson().fromJson(decrypt, Gbean.class);
                            if (gbean.getError() == 0) {
                                ToastUtils.show("加入购物车成功");

                            }
                            LogUtils.e(decrypt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * type 1 sends "setfaviouritegoods" and any other value sends "unsetfaviouritegoods". On
     * success it calls getDetail() again, so is_attention, the icon, the prices and the banner are
     * all rebuilt from the new reply.
     */
    private void Collect(int type) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        if (type == 1) {
            jsonObject.addProperty("_action", "setfaviouritegoods");
        } else {
            jsonObject.addProperty("_action", "unsetfaviouritegoods");
        }
        jsonObject.addProperty("goods_id", GoodsID);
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
        Map<String, String> params = new HashMap<>();
        try {
            String encrypt = DesUtil.encrypt(jsonObject.toString());
            params.put("data", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);
                            LogUtils.e(decrypt);
                            Gbean gbean = new Gson().fromJson(decrypt, Gbean.class);
                            if (gbean.getError() == 0) {
                                getDetail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Both "view more" controls open the full comment list for the same GoodsID.
     */
    @OnClick({R.id.BtnMore, R.id.tvViewMore})
    public void onViewClicked() {
        Intent intent = new Intent(this, CommentListActivity.class);
        intent.putExtra("GoodsID", GoodsID);
        startActivity(intent);
    }

    /**
     * Opens the discount dialog only after the discount page data has arrived.
     */
    @OnClick(R.id.llcu)
    public void onViewClicked2() {
        if (mDiscount == null) return;
        new DisDialog(this, mDiscount).show();
    }

    /**
     * Opens the in-app web page at Constants.KEFU with the given title.
     */
    @OnClick(R.id.llServer)
    public void WebActivity() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", Constants.KEFU);
        intent.putExtra("title", "在线客服");
        startActivity(intent);
    }

    /**
     * Builds the same intent as WebActivity(). Its (dialog, which) parameters match
     * DialogInterface.OnClickListener, so it can serve as a method reference for a dialog button.
     */
    private void openCustomerService(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", Constants.KEFU);
        intent.putExtra("title", "在线客服");
        startActivity(intent);
    }

    /**
     * EventBus delivers SkuNameBus events here on the main thread while this screen is registered,
     * and the chosen spec name is shown in tvSkuType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SkuNameBus(SkuNameBus bus) {
        tvSkuType.setText(bus.getName());
    }

    /**
     * Opens the guarantee dialog only after the guarantee page data has arrived.
     */
    @OnClick(R.id.llBao2)
    public void onViewClicked3() {
        if (mGuarantee == null) return;
        new BaoDialog(this, mGuarantee).show();
    }

    /**
     * Both paths first send logged-out users to LoginActivity, then wait for the detail. They
     * share one BuyDialog, using type 1 for buy and type 2 for cart.
     */
    @OnClick({R.id.BtnShop, R.id.BtnBuy, R.id.llType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.BtnBuy:
                if (!SPUtils.isLogin(this)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (mgoodsDetail == null) return;
                if (buyDialog == null) {
                    buyDialog = new BuyDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }, mgoodsDetail);
                }
                buyDialog.setType(1);
                buyDialog.show();
                break;
            case R.id.BtnShop:
            case R.id.llType:
                if (!SPUtils.isLogin(this)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (mgoodsDetail == null) return;
                if (buyDialog == null) {
                    buyDialog = new BuyDialog(this, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }, mgoodsDetail);
                }
                buyDialog.setType(2);
                buyDialog.show();
                // Refreshes the cart badge when the dialog closes. The listener stays on the
                // shared dialog, so once a cart tap has set it, closing the dialog after a buy tap
                // refreshes the badge too.
                buyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getCart();
                    }
                });
                break;
        }
    }

    /**
     * Both controls require a login first. Collect then toggles: is_attention 1 calls Collect(2)
     * to unset, and any other value calls Collect(1) to set.
     */
    @OnClick({R.id.llCollect, R.id.llShopCart})
    public void onViewClicked2(View view) {
        if (!SPUtils.isLogin(this)) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.llCollect:
                if (mgoodsDetail == null) return;
                if (mgoodsDetail.getData().getIs_attention() == 1) {
                    Collect(2);
                } else {
                    Collect(1);
                }
                break;
            case R.id.llShopCart:
                startActivity(ShopCartActivity.class);
                break;
        }
    }

    /**
     * Returns silently, with no loading dialog, when not logged in. Otherwise it sums goods_number
     * over the cart. Example: quantities 2 and 3 show "5" on the badge, and a total of 0 hides it.
     */
    private void getCart() {
        if (!SPUtils.isLogin(this)) return;
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getcartgoods");


        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");

        Map<String, String> params = new HashMap<>();
        try {
            String encrypt = DesUtil.encrypt(jsonObject.toString());
            params.put("data", encrypt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String commonbean) {
                        hideDialog();
                        try {
                            String decrypt = DesUtil.decrypt(commonbean);

                            LogUtils.e(decrypt);

                            ShopCartBean shopCartBean = new Gson().fromJson(decrypt, ShopCartBean.class);
                            if (shopCartBean.getError() == 0) {
                                // A quantity that is not a number makes parseInt throw. The inner
                                // catch swallows it and leaves the badge as it was.
                                try {
                                    int mNum = 0;
                                    for (int i = 0; i < shopCartBean.getData().getGoods_list().size(); i++) {
                                        mNum = mNum + Integer.parseInt(shopCartBean.getData().getGoods_list().get(i).getGoods_number());
                                    }
                                    if (mNum > 0) {
                                        tvShopNum.setText(String.valueOf(mNum));
                                        tvShopNum.setVisibility(View.VISIBLE);
                                    } else {
                                        tvShopNum.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
