/*
 * Turns a list of home-page zones into RecyclerView rows. Each zone's item type picks one of the
 * layouts registered in the constructor, and convert fills that row with the zone's blocks:
 * pictures, titles, and click handlers that hand each block's link to Tools.Open2. Three rows hold
 * nested lists whose adapters live in fields and are fed over the network: the seckill row (18)
 * calls getSpike, which finds the current time slot, sets countdown and SPgid, then calls
 * getSpList; the product-list row (11) pages through goods with getGoodsList; the horizontal-list
 * row (5) shows the list passed to setdata. Every request is a JsonObject that DesUtil.encrypt
 * turns into a single "data" form field, posted with OkhttpUtil; replies are decrypted and parsed
 * with Gson. The shared state is countdown, isstar, mindex and the filter fields, and row 11 must
 * set the filters before its first getGoodsList call.
 */
package com.data.qingdd.Adapter;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Activity.GoodsDetailActivity;
import com.data.qingdd.Activity.SpikeActivity;
import com.data.qingdd.HomeAdapter.HomeListAdapter;
import com.data.qingdd.HomeAdapter.HonListAdapter;
import com.data.qingdd.HomeAdapter.HonSpAdapter;
import com.data.qingdd.HomeAdapter.HorizontalListViewAdapter;
import com.data.qingdd.HomeAdapter.MarqueeViewAdapter;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.Model.TimeBean;
import com.data.qingdd.R;
import com.data.qingdd.View.FootView;
import com.data.qingdd.View.HorizontalListView;
import com.data.qingdd.View.NestedScrollingParent2LayoutImpl5;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.BannerImageLoader;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.ImageLoaderGlide;
import com.data.qingdd.utils.ScreenUtil;
import com.data.qingdd.utils.StringUtils;
import com.data.qingdd.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

// 首页
public class HomeAdapter extends BaseMultiItemQuickAdapter<TabHomeBean.DataBean.ZonesBean, BaseViewHolder> {
    /**
     * The base class reads each zone's item type and picks the layout registered for that number
     * here. Types with no entry get no layout of their own, and convert's default branch binds
     * nothing for them.
     */
    public HomeAdapter(List<TabHomeBean.DataBean.ZonesBean> data) {
        super(data);
        addItemType(0, R.layout.item_search);  // 搜索
        addItemType(1, R.layout.item_banner);  // banner
        addItemType(17, R.layout.item_banner2);  // banner
        addItemType(2, R.layout.item_icon);  // 五个图标
        addItemType(3, R.layout.item_onepic);  //   一个图
        // Type 12 shares its layout with type 3; the two differ only in convert, where type 3
        // resizes the container and type 12 keeps the XML height.
        addItemType(12, R.layout.item_onepic);  //   一个图，不调整高度
        addItemType(13, R.layout.item_twopic);  //   两个图
        addItemType(14, R.layout.item_threepic);  //   三个图
        addItemType(15, R.layout.item_fourpic);  //   四个图
        addItemType(16, R.layout.item_fivepic);  //   五个图
        addItemType(4, R.layout.item_notice);  //  公告
        addItemType(5, R.layout.item_grab);  //  横向滚动列表
        addItemType(18, R.layout.item_spike);   // 秒杀
        addItemType(19, R.layout.item_honlist);  //  横向列表
        addItemType(6, R.layout.item_twopicone);  //  一行两张图
        addItemType(7, R.layout.item_menufour);  //  四个菜单
        addItemType(8, R.layout.item_hometitle);  // 标题
        addItemType(9, R.layout.item_goodsthree);  // 三个菜单
        addItemType(10, R.layout.item_twopictwo);  //  一行两张图 2
        addItemType(11, R.layout.item_homelist);  //  产品列表
    }

    /**
     * Created on the first bind of a notice row (type 4) and kept; later binds reuse it and pass
     * it no new blocks.
     */
    MarqueeViewAdapter marqueeViewAdapter = null;

    /**
     * Wraps mDate. The horizontal-list row (type 5) creates it only once mDate holds at least one
     * entry.
     */
    HorizontalListViewAdapter mAdapter = null;
    HomeListAdapter homeListAdapter = null;
    /**
     * Declared with the same name as its class. In an expression such as
     * GoodsListAdapter.loadMoreFail() Java resolves the name to this field, not the type, while
     * new GoodsListAdapter() still names the class. It is created on the first bind of the
     * product-list row, and getGoodsList's callbacks write into it.
     */
    GoodsListAdapter GoodsListAdapter = null;
    /**
     * Created on the first bind of the seckill row (type 18) and bound to that row's RecyclerView;
     * getSpList replaces its data when a reply arrives.
     */
    HonSpAdapter honSpAdapter = null;

    /**
     * This is the list object handed to HorizontalListViewAdapter, so it must keep its identity;
     * setdata empties and refills it rather than replacing it.
     */
    private ArrayList<Map<String, Object>> mDate = new ArrayList<>();
    /**
     * setdata(List) replaces this reference with the caller's list; it is not copied.
     */
    List<GoodsList.DataBean> goodsBeans = new ArrayList<>();

    /**
     * Optional. The product-list row wires its RecyclerView into this layout only when it is
     * non-null, so setNestedParentLayout must run before that row is first bound.
     */
    private NestedScrollingParent2LayoutImpl5 mNestedScrollingParent2Layout;

    public void setNestedParentLayout(NestedScrollingParent2LayoutImpl5 mNestedScrollingParent2Layout) {
        this.mNestedScrollingParent2Layout = mNestedScrollingParent2Layout;
    }

    /**
     * Copies the entries into mDate and rebinds every row. This is how the horizontal-list row
     * gets its adapter when it was first bound while mDate was empty.
     */
    public void setdata(ArrayList<Map<String, Object>> data) {
        // Refilled in place: the horizontal list's adapter reads this same list.
        mDate.clear();
        mDate.addAll(data);
        notifyDataSetChanged();
    }

    public void setdata(List<GoodsList.DataBean> data) {
        goodsBeans = data;
        notifyDataSetChanged();
    }

    /**
     * Seconds left in the current seckill slot. setdata(long) and getSpike write it, the seckill
     * row's timer counts it down, and when it is 0 or less that row calls getSpike instead of
     * starting a timer.
     */
    private long countdown = 0;

    /**
     * The value is in seconds: the seckill row multiplies it by 1000 for the CountDownTimer. A
     * timer that is already running is not restarted, because isstar stays true until it finishes.
     */
    public void setdata(long time) {
        countdown = time;
        notifyDataSetChanged();
    }

    /*
     * 商品列表
     * */
    private void getGoodsList() {
        // Builds one page request for the product-list row from the filter fields that row set,
        // the page number mindex, a fixed page size of 20 and the order type mType. A reply for
        // page 1 replaces the list and any later page is appended. A page shorter than 20 ends
        // load-more.
        JsonObject jobj = new JsonObject();
        jobj.addProperty("_action", "getgoods");
        jobj.addProperty("appcode", "QINDD");


        // A category filter wins over a keyword: with a non-empty catId the keyword is never sent.
        // Without either, the request carries neither field.
        if (StringUtils.isNotEmpty(catId)) {
            // 三级分类 ----cat
            jobj.addProperty("cat", catId);
        } else {
            // 搜索条件 -----keyword
            try {
                if (StringUtils.isNotEmpty(word)) {
                    // The keyword is URL-encoded as UTF-8 before it goes into the JSON, so the
                    // server receives the encoded form inside the encrypted payload.
                    jobj.addProperty("keyword", URLEncoder.encode(word, "utf-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        // mindex starts at 1, and the load-more listener increments it before calling here. The
        // first request therefore asks for page 1, and each scroll to the end asks for the next
        // page.
        jobj.addProperty("page_index", mindex);
        jobj.addProperty("page_size", 20);
        jobj.addProperty("order_type", mType);

        // gid is added even when null; Gson's addProperty stores a null string as JSON null, so
        // the key is sent with a null value rather than left out.
        jobj.addProperty("gid", gid);

        // Each price bound is sent only when it is non-empty, so either bound may be given on its
        // own.
        if (StringUtils.isNotEmpty(min)) {
            // 价格筛选 ----min
            jobj.addProperty("min", min);
        }
        if (StringUtils.isNotEmpty(max)) {
            // 价格筛选 ----max
            jobj.addProperty("max", max);
        }

        // The same app and device fields are sent by all three requests in this class.
        jobj.addProperty("appchannel", Constants.get_app_channel(mContext));
        jobj.addProperty("appver", "9.6.7");
        jobj.addProperty("manufacturer", Build.MANUFACTURER);
        jobj.addProperty("phonebrand", Build.BRAND);
        jobj.addProperty("phonetype", Build.MODEL);
        jobj.addProperty("phoneos", "ANDROID");
        try {
            jobj.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // All three requests in this class post to this same endpoint with the same app code query
        // parameter.
        String url = "http://api.shop.example/mapi/api_v2011.php?appcode=QINDD";
        Map<String, String> params = new HashMap<>();
        try {
            // The whole JSON text is encrypted into the one "data" form field. If encryption
            // throws, the exception is printed and the post still goes out with an empty parameter
            // map.
            params.put("data", DesUtil.encrypt(jobj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                // A failed next page ends the load-more and is asked for again.
                if (mindex > 1) {
                    // Steps the page back so the next load-more increment asks for the same page
                    // again; for example, a failed page 3 sets mindex to 2, and the next scroll
                    // requests 3 once more. A failed page 1 changes nothing.
                    mindex--;
                    GoodsListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    String data = response;
                    // The reply body is decrypted before parsing; a decrypt or parse exception
                    // lands in the catch below and leaves the list as it was.
                    data = DesUtil.decrypt(data);

                    Gson gson = new Gson();
                    GoodsList goodsList = gson.fromJson(data, GoodsList.class);
                    LogUtils.e(goodsList);
                    // Only error code 0 is handled. Any other code leaves both the data and the
                    // load-more state untouched.
                    if (goodsList.getError() == 0) {
                        if (GoodsListAdapter != null) {
                            // Page 1 replaces whatever the adapter held; later pages are appended
                            // after it.
                            if (mindex == 1) {
                                GoodsListAdapter.setNewData(goodsList.getData());
                            } else {
                                GoodsListAdapter.addData(goodsList.getData());
                            }
                            // A page shorter than the page size of 20 is taken as the last one.
                            // For example, 13 items call loadMoreEnd(true), which hides the end
                            // view, and a FootView is added as a footer. Exactly 20 items call
                            // loadMoreComplete, so the next scroll fetches another page; if that
                            // page is empty, it ends the list then.
                            if (goodsList.getData().size() < 20) {
                                GoodsListAdapter.loadMoreEnd(true);
                                GoodsListAdapter.addFooterView(new FootView(mContext));
                            } else {
                                GoodsListAdapter.loadMoreComplete();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * True while a seckill CountDownTimer is running. It keeps later binds of the seckill row from
     * starting a second timer or calling getSpike again; onFinish clears it.
     */
    private boolean isstar = false;
    /**
     * Holds the countdown value getSpike computed for the current slot.
     */
    private long spikeTime = 0;

    // 查询秒杀接口
    private void getSpike() {


        // Asks for the seckill page data, then walks the blocks of its first zone. Each block link
        // whose parameters hold a gid gives a start hour and an end hour. A slot that contains the
        // current time sets countdown and SPgid, refreshes the rows and fetches that slot's goods.
        Map<String, String> params = new HashMap<>();
        try {
            JsonObject jobj = new JsonObject();
            jobj.addProperty("_action", "getpagedata");
            jobj.addProperty("appcode", "QINDD");
            jobj.addProperty("pagecode", "SECKILLPAGE");
            jobj.addProperty("appchannel", Constants.get_app_channel(mContext));
            jobj.addProperty("appver", "9.6.7");
            jobj.addProperty("manufacturer", Build.MANUFACTURER);
            jobj.addProperty("phonebrand", Build.BRAND);
            jobj.addProperty("phonetype", Build.MODEL);
            jobj.addProperty("phoneos", "ANDROID");

            try {
                jobj.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("data", DesUtil.encrypt(jobj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            // A failed request is ignored. isstar stays false, so the next bind of the seckill row
            // calls getSpike again.
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    String data = response;
                    data = DesUtil.decrypt(data);
                    LogUtils.e(data);

                    Gson gson = new Gson();
                    TabHomeBean HomeBean = gson.fromJson(data, TabHomeBean.class);
                    if (HomeBean.getError() == 0) {
                        // With no zones there is no slot to read, so countdown and SPgid keep
                        // their old values.
                        if (HomeBean.getData().getZones().size() < 1) {
                            return;
                        }
                        for (int i = 0; i < HomeBean.getData().getZones().get(0).getBlocks().size(); i++) {
                            // Tools.URLRequest turns the block link into a map of its parameters,
                            // which is then checked for gid, from and to.
                            HashMap<String, String> map = Tools.URLRequest(HomeBean.getData().getZones().get(0).getBlocks().get(i).getBlock_link());
                            String from = "";
                            String to = "";
                            // Blocks whose link has no gid are skipped. For the others, from and
                            // to must parse as integers; otherwise the NumberFormatException
                            // reaches the outer catch and the remaining blocks are not examined.
                            if (map.containsKey("gid")) {
                                from = map.get("from");
                                to = map.get("to");

                                TimeBean tabTime = new TimeBean();
                                tabTime.setTime(from + ":00");
                                tabTime.setStatus("已结束");
                                // from and to are treated as whole hours: the scope check below is
                                // given minute 0 for both, and the label appends ":00".
                                int tostatr = Integer.parseInt(from);
                                int toend = Integer.parseInt(to);
                                tabTime.setPress(false);
                                tabTime.setIng(false);
                                tabTime.setToTime(toend);
                                tabTime.setFormTime(tostatr);
                                // The end must be later than the start, so a slot such as 22 to 2
                                // that crosses midnight never matches. For example, from 10 and to
                                // 12 at 11:30 passes both tests.
                                if (StringUtils.isCurrentInTimeScope(tostatr, 0, toend, 0) && toend > tostatr) {
                                    // 秒杀时间内
                                    countdown = StringUtils.getMillisNextHour(toend) / 1000 - (System.currentTimeMillis() / 1000);
                                    spikeTime = countdown;
                                    // Rebinding lets the seckill row see countdown above 0 while
                                    // isstar is false, so it starts the timer on that pass.
                                    notifyDataSetChanged();
                                    // If several blocks match, each one overwrites countdown and
                                    // SPgid and calls getSpList again, so the last match decides
                                    // what is shown.
                                    SPgid = map.get("gid");
                                    getSpList();  // 查询秒杀列表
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

    /**
     * gid of the slot getSpike found to be running; getSpList sends it, and leaves it out while it
     * is empty.
     */
    private String SPgid;
    /**
     * Sent as order_type by getGoodsList; nothing in this class assigns it, so it stays 0.
     */
    private int mType = 0;
    /**
     * Page number for getGoodsList. It starts at 1, the load-more listener increments it, and a
     * failed later page decrements it.
     */
    private int mindex = 1;
    /**
     * This field and the filters below are copied from the product-list zone's more-link on that
     * row's first bind, before the first getGoodsList call reads them.
     */
    private String gid;
    private String catId;
    // word：搜索关键字
    private String word;
    // min:最小价格
    private String min;
    // max:最大价格

    private String max;

    // 查询秒杀列表
    private void getSpList() {
        // Asks for the first 10 goods of the current seckill slot with order type 0 and shows them
        // in the seckill row's horizontal list. No more pages are requested.
        JsonObject jobj = new JsonObject();
        jobj.addProperty("_action", "getgoods");
        jobj.addProperty("appcode", "QINDD");
        jobj.addProperty("order_type", 0);
        jobj.addProperty("page_index", 1);
        jobj.addProperty("page_size", 10);
        if (StringUtils.isNotEmpty(SPgid)) {
            jobj.addProperty("gid", SPgid);
        }
        jobj.addProperty("appchannel", Constants.get_app_channel(mContext));
        jobj.addProperty("appver", "9.6.7");
        jobj.addProperty("manufacturer", Build.MANUFACTURER);
        jobj.addProperty("phonebrand", Build.BRAND);
        jobj.addProperty("phonetype", Build.MODEL);
        jobj.addProperty("phoneos", "ANDROID");

        try {
            jobj.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "http://api.shop.example/mapi/api_v2011.php?appcode=QINDD";
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jobj.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String data = response;
                    data = DesUtil.decrypt(data);
                    LogUtils.e(data);

                    Gson gson = new Gson();
                    GoodsList goodsList = gson.fromJson(data, GoodsList.class);
                    if (goodsList.getError() == 0) {
                        // honSpAdapter is non-null here: this method runs only from getSpike,
                        // which runs only from the seckill row's bind after that bind has created
                        // the adapter.
                        honSpAdapter.setNewData(goodsList.getData());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void cancelAllTimers() {
    }


    /**
     * Runs on every bind of a row, including binds after a view is recycled, so each branch sets
     * texts, images and click listeners again each time. Each branch reads only the zone passed in
     * plus the adapter's shared fields.
     */
    @Override
    protected void convert(BaseViewHolder helper, TabHomeBean.DataBean.ZonesBean item) {

        switch (helper.getItemViewType()) {
            // The search row has a fixed layout and nothing to bind.
            case 0:  // 搜索

                break;

            case 1: {  //banner 和 标题
                // The zone icon is loaded as the row background before the banner, so it still
                // shows when the zone has no blocks.
                ImageView imageView = helper.getView(R.id.iv_bg);
                ImageLoaderGlide.load(mContext, item.getZone_icon(), imageView);
                Banner banner = helper.getView(R.id.banner_home);
                //放图片地址的集合
                ArrayList<String> list_url = new ArrayList<>();

                for (int i = 0; i < item.getBlocks().size(); i++) {
                    list_url.add(item.getBlocks().get(i).getBlock_pic());
                }
                // With no pictures the method returns before the banner is started, and no click
                // listener is set.
                if (list_url.size() == 0) return;
                // Pictures rotate every 3000 ms, in the same order as the zone's blocks.
                banner.setImages(list_url).setImageLoader(new BannerImageLoader()).setDelayTime(3000).start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        // The banner position indexes the blocks list directly, because list_url
                        // was built from it in the same order.
                        Tools.Open2(item.getBlocks().get(position).getBlock_link(), mContext);

                    }
                });


            }
            break;


            case 18: {  // 秒杀

                // The seckill goods scroll sideways; the layout manager is set again on every
                // bind.
                RecyclerView rvSp = helper.getView(R.id.rvSp);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvSp.setLayoutManager(manager);


                SeekBar seekBar = helper.getView(R.id.slide_indicator_point);


                /**
                 * 用RecyclerView的横向滚动范围、可见长度和偏移量同步seekbar：
                 * 最大值 = computeHorizontalScrollRange - computeHorizontalScrollExtent
                 * 进度 = computeHorizontalScrollOffset
                 */
                rvSp.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        //第一步：
                        int getExtentHorizontal = rvSp.computeHorizontalScrollExtent(); //drawHorizontal
                        int getRangeHorizontal = rvSp.computeHorizontalScrollRange();  //offsetHorizontal + drawHorizontal
                        int getOffsetHorizontal = rvSp.computeHorizontalScrollOffset();
                        int maxPro = getRangeHorizontal - getExtentHorizontal;  //seekbar最大值

                        seekBar.setMax(maxPro);
                        //第二步：
                        if (dx == 0) {                  //没有横向滚动时
                            seekBar.setProgress(0);
                        } else if (dx > 0) {            //向右滚动
                            // Both scroll directions use the absolute offset, so the direction of
                            // the last step does not affect where the bar points.
                            seekBar.setProgress(getOffsetHorizontal);
                        } else if (dx < 0) {            //向左滚动
                            seekBar.setProgress(getOffsetHorizontal);
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }
                });


                // Created only once so that getSpList, which can answer later, always has a
                // target; later binds keep the first adapter.
                if (honSpAdapter == null) {
                    honSpAdapter = new HonSpAdapter();
                    honSpAdapter.bindToRecyclerView(rvSp);
                    honSpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // Every item opens the seckill screen whatever its position; the
                            // position is not used.
                            mContext.startActivity(new Intent(mContext, SpikeActivity.class));

                        }
                    });
                }

                // Block 0 is the header picture and opens the seckill screen; blocks 1 and 2 fill
                // the two side pictures and open their own links. Pictures with no block are left
                // untouched.
                if (item.getBlocks() != null && item.getBlocks().size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView);
                    helper.setOnClickListener(R.id.iv1, view -> mContext.startActivity(new Intent(mContext, SpikeActivity.class)));
                }

                if (item.getBlocks() != null && item.getBlocks().size() > 1) {
                    ImageView imageView = helper.getView(R.id.spiv1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(1).getBlock_pic(), imageView);
                    helper.setOnClickListener(R.id.spiv1, view -> Tools.Open2(item.getBlocks().get(1).getBlock_link(), mContext));
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 2) {
                    ImageView imageView = helper.getView(R.id.spiv2);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(2).getBlock_pic(), imageView);
                    helper.setOnClickListener(R.id.spiv2, view -> Tools.Open2(item.getBlocks().get(2).getBlock_link(), mContext));
                }

                // A timer is built on every bind but started only under the check below. It runs
                // countdown seconds in steps of 1000 ms; a countdown of 0 or less starts none.
                CountDownTimer timer = new CountDownTimer(countdown * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The display counts down the shared field rather than
                        // millisUntilFinished, so a new value written by setdata(long) or getSpike
                        // while the timer runs moves the display at once.
                        countdown--;
                        if (countdown > 0) {
                            // For example, 3725 seconds gives 3725 % 86400 / 3600 = 1 hour, 3725 %
                            // 3600 / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as 01, 02 and
                            // 05. Whole days are dropped from the hours.
                            long timer_hour = countdown % 86400 / 3600;
                            long timer_minute = countdown % 3600 / 60;
                            long timer_second = countdown % 60;
                            // Values below 10 get a leading zero so each field always shows two
                            // digits.
                            if (timer_hour < 10) {
                                helper.setText(R.id.hour_tv, "0" + timer_hour);
                            } else {
                                helper.setText(R.id.hour_tv, "" + timer_hour);
                            }
                            if (timer_minute < 10) {
                                helper.setText(R.id.minute_tv, "0" + timer_minute);
                            } else {
                                helper.setText(R.id.minute_tv, "" + timer_minute);
                            }
                            if (timer_second < 10) {
                                helper.setText(R.id.second_tv, "0" + timer_second);
                            } else {
                                helper.setText(R.id.second_tv, "" + timer_second);
                            }


                        }
                    }

                    @Override
                    public void onFinish() {
                        // Clearing isstar makes the next bind of the seckill row call getSpike to
                        // look for a new slot.
                        isstar = false;
                        helper.setText(R.id.hour_tv, "00");
                        helper.setText(R.id.minute_tv, "00");
                        helper.setText(R.id.second_tv, "00");
                    }
                };


                // When countdown is positive and no timer is running, the timer is started once
                // and isstar blocks any further start.
                if (!isstar && countdown > 0) {
                    isstar = true;
                    timer.start();
                }
                // Reached only when no timer is running, which here means countdown was 0 or less.
                // getSpike's reply sets countdown and rebinds, and that bind starts the timer.
                if (!isstar) {
                    getSpike(); // 查询秒杀时间
                }


            }
            break;
            case 17: {  //banner

                // Same banner handling as type 1, but without the background picture.
                Banner banner = helper.getView(R.id.banner_home);
                //放图片地址的集合
                ArrayList<String> list_url = new ArrayList<>();

                for (int i = 0; i < item.getBlocks().size(); i++) {
                    list_url.add(item.getBlocks().get(i).getBlock_pic());
                }
                if (list_url.size() == 0) return;
                banner.setImages(list_url).setImageLoader(new BannerImageLoader()).setDelayTime(3000).start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                        Tools.Open2(item.getBlocks().get(position).getBlock_link(), mContext);

                    }
                });


            }
            break;


            case 2:  // 图标
                // Block i fills icon slot i + 1. Blocks after the fifth are ignored, and slots
                // with no block are left untouched.
                for (int i = 0; i < item.getBlocks().size(); i++) {    //五个图标
                    if (i == 0) {
                        helper.setText(R.id.tv_icon1, item.getBlocks().get(i).getBlock_title());

                        ImageView imageView = helper.getView(R.id.iv_icon1);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView);

                        helper.setOnClickListener(R.id.ll_icon1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each listener reads the block at the fixed index of its own
                                // slot.
                                Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                            }
                        });


                    } else if (i == 1) {
                        helper.setText(R.id.tv_icon2, item.getBlocks().get(i).getBlock_title());

                        ImageView imageView2 = helper.getView(R.id.iv_icon2);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView2);

                        helper.setOnClickListener(R.id.ll_icon2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(1).getBlock_link(), mContext);
                            }
                        });


                    } else if (i == 2) {
                        helper.setText(R.id.tv_icon3, item.getBlocks().get(i).getBlock_title());

                        ImageView imageView3 = helper.getView(R.id.iv_icon3);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView3);

                        helper.setOnClickListener(R.id.ll_icon3, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(2).getBlock_link(), mContext);
                            }
                        });


                    } else if (i == 3) {
                        helper.setText(R.id.tv_icon4, item.getBlocks().get(i).getBlock_title());

                        ImageView imageView4 = helper.getView(R.id.iv_icon4);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView4);

                        helper.setOnClickListener(R.id.ll_icon4, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(3).getBlock_link(), mContext);
                            }
                        });


                    } else if (i == 4) {
                        helper.setText(R.id.tv_icon5, item.getBlocks().get(i).getBlock_title());

                        ImageView imageView5 = helper.getView(R.id.iv_icon5);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView5);

                        helper.setOnClickListener(R.id.ll_icon5, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(4).getBlock_link(), mContext);
                            }
                        });


                    }
                }
                break;

            case 3:    // 一张图
                // The container height scales with screen width, with 720 as the reference width.
                // For example, a width of 1080 and zone_column "300" give 1080 × 300 / 720 = 450
                // px. A zone_column that is not an integer makes Integer.parseInt throw out of
                // this method.
                LinearLayout ll_pic = helper.getView(R.id.ll_pic);
                ViewGroup.LayoutParams layoutParams = ll_pic.getLayoutParams();
                layoutParams.height = (int) ((ScreenUtil.getWith(mContext) * Integer.parseInt(item.getZone_column())) / 720f);
                ll_pic.setLayoutParams(layoutParams);

                if (item.getBlocks() != null && item.getBlocks().size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv_onePic);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView);

                    helper.setOnClickListener(R.id.iv_onePic, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                }

                break;

            // Same binding as type 3, but the layout keeps the height set in its XML.
            case 12:    // 一张图，不调整高度
                if (item.getBlocks() != null && item.getBlocks().size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv_onePic);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView);

                    helper.setOnClickListener(R.id.iv_onePic, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                }

                break;


            case 6:    // 一行两张图
                // Binds only when the zone has exactly one or two blocks; zero, or three or more,
                // leave both pictures untouched.
                if (item.getBlocks() != null && item.getBlocks().size() == 1) {
                    ImageView imageView1 = helper.getView(R.id.iv_twoPic1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView1);

                    helper.setOnClickListener(R.id.iv_twoPic1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                    // This break leaves the whole switch, so the two-block case below is not
                    // checked.
                    break;
                }
                if (item.getBlocks() != null && item.getBlocks().size() == 2) {
                    ImageView imageView1 = helper.getView(R.id.iv_twoPic1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView1);
                    ImageView imageView2 = helper.getView(R.id.iv_twoPic2);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(1).getBlock_pic(), imageView2);

                    helper.setOnClickListener(R.id.iv_twoPic1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                    helper.setOnClickListener(R.id.iv_twoPic2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(1).getBlock_link(), mContext);
                        }
                    });
                    break;
                }
                break;

            // Same height rule as type 3; up to two blocks fill the two pictures in order.
            case 13:    // 一行两张图，按比例调整高度
                LinearLayout ll_pic2 = helper.getView(R.id.ll_pic);
                ViewGroup.LayoutParams layoutParams2 = ll_pic2.getLayoutParams();
                layoutParams2.height = (int) ((ScreenUtil.getWith(mContext) * Integer.parseInt(item.getZone_column())) / 720f);
                ll_pic2.setLayoutParams(layoutParams2);
                if (item.getBlocks() != null && item.getBlocks().size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv_pic1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView);

                    helper.setOnClickListener(R.id.iv_pic1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 1) {
                    ImageView imageView2 = helper.getView(R.id.iv_pic2);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(1).getBlock_pic(), imageView2);

                    helper.setOnClickListener(R.id.iv_pic2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(1).getBlock_link(), mContext);
                        }
                    });
                }

                break;


            // Same height rule as type 3; up to three blocks fill the pictures in order, and any
            // further blocks are ignored.
            case 14:    // 一行三张图
                LinearLayout ll_pic3 = helper.getView(R.id.ll_pic);
                ViewGroup.LayoutParams layoutParams3 = ll_pic3.getLayoutParams();
                layoutParams3.height = (int) ((ScreenUtil.getWith(mContext) * Integer.parseInt(item.getZone_column())) / 720f);
                ll_pic3.setLayoutParams(layoutParams3);

                if (item.getBlocks() != null && item.getBlocks().size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv_pic1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView);
                    helper.setOnClickListener(R.id.iv_pic1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 1) {
                    ImageView imageView2 = helper.getView(R.id.iv_pic2);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(1).getBlock_pic(), imageView2);

                    helper.setOnClickListener(R.id.iv_pic2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(1).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 2) {
                    ImageView imageView3 = helper.getView(R.id.iv_pic3);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(2).getBlock_pic(), imageView3);

                    helper.setOnClickListener(R.id.iv_pic3, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(2).getBlock_link(), mContext);
                        }
                    });
                }

                break;

            // Same height rule as type 3; up to four blocks fill the pictures in order.
            case 15: {    // 一行四张图
                LinearLayout ll_pic5 = helper.getView(R.id.ll_pic);
                ViewGroup.LayoutParams layoutParams5 = ll_pic5.getLayoutParams();
                layoutParams5.height = (int) ((ScreenUtil.getWith(mContext) * Integer.parseInt(item.getZone_column())) / 720f);
                ll_pic5.setLayoutParams(layoutParams5);

                if (item.getBlocks() != null && item.getBlocks().size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv_pic1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView);
                    helper.setOnClickListener(R.id.iv_pic1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 1) {
                    ImageView imageView2 = helper.getView(R.id.iv_pic2);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(1).getBlock_pic(), imageView2);

                    helper.setOnClickListener(R.id.iv_pic2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(1).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 2) {
                    ImageView imageView3 = helper.getView(R.id.iv_pic3);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(2).getBlock_pic(), imageView3);

                    helper.setOnClickListener(R.id.iv_pic3, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(2).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 3) {
                    ImageView imageView4 = helper.getView(R.id.iv_pic4);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(3).getBlock_pic(), imageView4);

                    helper.setOnClickListener(R.id.iv_pic4, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(3).getBlock_link(), mContext);
                        }
                    });
                }

                break;
            }

            // Same height rule as type 3; up to five blocks fill the pictures in order.
            case 16:    // 一行五张图
                LinearLayout ll_pic4 = helper.getView(R.id.ll_pic);
                ViewGroup.LayoutParams layoutParams4 = ll_pic4.getLayoutParams();
                layoutParams4.height = (int) ((ScreenUtil.getWith(mContext) * Integer.parseInt(item.getZone_column())) / 720f);
                ll_pic4.setLayoutParams(layoutParams4);

                if (item.getBlocks() != null && item.getBlocks().size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv_pic1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView);
                    helper.setOnClickListener(R.id.iv_pic1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 1) {
                    ImageView imageView2 = helper.getView(R.id.iv_pic2);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(1).getBlock_pic(), imageView2);

                    helper.setOnClickListener(R.id.iv_pic2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(1).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 2) {
                    ImageView imageView3 = helper.getView(R.id.iv_pic3);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(2).getBlock_pic(), imageView3);

                    helper.setOnClickListener(R.id.iv_pic3, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(2).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 3) {
                    ImageView imageView4 = helper.getView(R.id.iv_pic4);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(3).getBlock_pic(), imageView4);

                    helper.setOnClickListener(R.id.iv_pic4, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(3).getBlock_link(), mContext);
                        }
                    });
                }
                if (item.getBlocks() != null && item.getBlocks().size() > 4) {
                    ImageView imageView5 = helper.getView(R.id.iv_pic5);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(4).getBlock_pic(), imageView5);

                    helper.setOnClickListener(R.id.iv_pic5, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(4).getBlock_link(), mContext);
                        }
                    });
                }

                break;


            case 4:    // 公告
                if (item.getBlocks() != null && item.getBlocks().size() > 0) {
                    ImageView imageView = helper.getView(R.id.iv_notice);
                    // The notice icon comes from the zone itself, not from a block, but it is
                    // loaded only when the zone has at least one block.
                    ImageLoaderGlide.load2(mContext, item.getZone_icon(), imageView);

                    //获取Xmarqueueview控件
                    XMarqueeView xmarquee = helper.getView(R.id.upview2);
                    // The marquee gets its blocks only on the first bind; later binds leave the
                    // first adapter and its blocks in place.
                    if (marqueeViewAdapter == null) {
                        marqueeViewAdapter = new MarqueeViewAdapter(item.getBlocks(), mContext);
                        xmarquee.setAdapter(marqueeViewAdapter);
                    }

                }


                break;


            case 5: {  // 横向滚动列表
                HorizontalListView mHorListview = helper.getView(R.id.mHorizontalListView);

                // Waits until mDate has data. If the row is bound while mDate is empty, setdata's
                // rebind creates the adapter later.
                if (mAdapter == null && mDate.size() > 0) {

                    mAdapter = new HorizontalListViewAdapter(mContext, mDate);
                    mHorListview.setAdapter(mAdapter);
                    mHorListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        }
                    });

                }


                if (mAdapter != null) {

                    // Refreshes the horizontal list so it shows the refilled mDate on every bind.
                    mAdapter.notifyDataSetChanged();
                }

                helper.setOnClickListener(R.id.kill_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });


                break;

            }
            case 11:    // 产品列表

                // A new vertical layout manager is set on the goods list at every bind.
                RecyclerView rv_homeitem = helper.getView(R.id.rv_homeitem);
                rv_homeitem.setLayoutManager(new LinearLayoutManager(mContext));

                if (mNestedScrollingParent2Layout != null) {
                    // The nested-scroll parent is given this list as its child. After every global
                    // layout pass it is also given this row's view as its last item, together with
                    // the context.
                    mNestedScrollingParent2Layout.setChildRecyclerView(rv_homeitem);
                    mNestedScrollingParent2Layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mNestedScrollingParent2Layout.setLastItem(helper.itemView);
                            mNestedScrollingParent2Layout.setContext(mContext);

                        }
                    });
                }


                // Everything below runs on the first bind only. It creates and binds the goods
                // adapter, hooks load-more and item clicks, reads the filters, and asks for page
                // 1.
                if (GoodsListAdapter == null) {
                    GoodsListAdapter = new GoodsListAdapter();
                    GoodsListAdapter.bindToRecyclerView(rv_homeitem);
                    GoodsListAdapter.setOnLoadMoreListener(() -> {
                        // The page number is increased before the request, and the failure
                        // callback steps it back.
                        mindex++;
                        LogUtils.e("更多加载");
                        getGoodsList();
                    }, rv_homeitem);
                    GoodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        // The position indexes the adapter's current data, which holds every page
                        // loaded so far.
                        intent.putExtra("GoodsID", GoodsListAdapter.getData().get(position).getId());
                        mContext.startActivity(intent);
                    });


                    // Filters are taken from the zone's more-link, and only when its parameters
                    // include "goodslist". Each key present overwrites its field: typethree →
                    // catId, keyword → word, money → min, money2 → max, and gid → gid.
                    HashMap<String, String> map = Tools.URLRequest(item.getZone_more_link());

                    if (map.containsKey("goodslist")) {

                        if (map.containsKey("typethree")) {

                            catId = map.get("typethree");

                        }
                        if (map.containsKey("keyword")) {
                            word = map.get("keyword");

                        }

                        if (map.containsKey("money")) {
                            min = map.get("money");

                        }

                        if (map.containsKey("money2")) {
                            max = map.get("money2");

                        }
                        if (map.containsKey("gid")) {
                            gid = map.get("gid");
                        }


                    }
                    LogUtils.e("第一次加载");
                    // mindex is still 1 here unless load-more has already run, so this first call
                    // replaces the list with page 1.
                    getGoodsList();

                }


                break;


            case 8: {  // 标题

                // The title row shows the two titles of block 0, and a tap anywhere on it opens
                // that block's link.
                if (item.getBlocks() != null && item.getBlocks().size() > 0) {

                    helper.setText(R.id.tv_title1, item.getBlocks().get(0).getBlock_title());
                    helper.setText(R.id.tv_title2, item.getBlocks().get(0).getBlock_title2());
                    helper.setOnClickListener(R.id.ll_title, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                }


                break;

            }
            case 19: {  //  横向列表

                // Each bind builds a new horizontal adapter from the zone's blocks, so this row
                // always shows its current zone.
                RecyclerView rv_homeitem2 = helper.getView(R.id.rv_homeitem);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_homeitem2.setLayoutManager(manager);

                HonListAdapter honListAdapter = new HonListAdapter();
                honListAdapter.bindToRecyclerView(rv_homeitem2);
                honListAdapter.setNewData(item.getBlocks());
                honListAdapter.notifyDataSetChanged();
                honListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the zone's blocks, which are the adapter's data.
                        Tools.Open2(item.getBlocks().get(position).getBlock_link(), mContext);
                    }
                });


                break;

            }
            case 7: {  //  四个菜单

                // Block i fills text views tv_name(2i+1) and tv_name(2i+2), icon i + 1 and click
                // area i + 1; for example, i = 2 fills tv_name5, tv_name6, iv_icon3 and ll_icon3.
                // Blocks after the fourth are ignored.
                for (int i = 0; i < item.getBlocks().size(); i++) {
                    if (i == 0) {
                        helper.setText(R.id.tv_name1, item.getBlocks().get(i).getBlock_title());
                        helper.setText(R.id.tv_name2, item.getBlocks().get(i).getBlock_title2());
                        ImageView imageView = helper.getView(R.id.iv_icon1);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView);
                        // The loop index is copied into an effectively final local so the listener
                        // can capture it.
                        int finalI = i;
                        helper.setOnClickListener(R.id.ll_icon1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(finalI).getBlock_link(), mContext);
                            }
                        });
                    } else if (i == 1) {
                        helper.setText(R.id.tv_name3, item.getBlocks().get(i).getBlock_title());
                        helper.setText(R.id.tv_name4, item.getBlocks().get(i).getBlock_title2());
                        ImageView imageView = helper.getView(R.id.iv_icon2);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView);
                        int finalI = i;
                        helper.setOnClickListener(R.id.ll_icon2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(finalI).getBlock_link(), mContext);
                            }
                        });
                    } else if (i == 2) {
                        helper.setText(R.id.tv_name5, item.getBlocks().get(i).getBlock_title());
                        helper.setText(R.id.tv_name6, item.getBlocks().get(i).getBlock_title2());
                        ImageView imageView = helper.getView(R.id.iv_icon3);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView);
                        int finalI = i;
                        helper.setOnClickListener(R.id.ll_icon3, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(finalI).getBlock_link(), mContext);
                            }
                        });
                    } else if (i == 3) {
                        helper.setText(R.id.tv_name7, item.getBlocks().get(i).getBlock_title());
                        helper.setText(R.id.tv_name8, item.getBlocks().get(i).getBlock_title2());
                        ImageView imageView = helper.getView(R.id.iv_icon4);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView);
                        int finalI = i;
                        helper.setOnClickListener(R.id.ll_icon4, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(finalI).getBlock_link(), mContext);
                            }
                        });
                    }
                }


                break;

            }
            case 9: {  //  三个菜单

                // Same mapping as the four-menu row, limited to three blocks.
                for (int i = 0; i < item.getBlocks().size(); i++) {
                    if (i == 0) {
                        helper.setText(R.id.tv_name1, item.getBlocks().get(i).getBlock_title());
                        helper.setText(R.id.tv_name2, item.getBlocks().get(i).getBlock_title2());
                        ImageView imageView = helper.getView(R.id.iv_icon1);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView);
                        int finalI = i;
                        helper.setOnClickListener(R.id.ll_icon1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(finalI).getBlock_link(), mContext);
                            }
                        });
                    } else if (i == 1) {
                        helper.setText(R.id.tv_name3, item.getBlocks().get(i).getBlock_title());
                        helper.setText(R.id.tv_name4, item.getBlocks().get(i).getBlock_title2());
                        ImageView imageView = helper.getView(R.id.iv_icon2);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView);
                        int finalI = i;
                        helper.setOnClickListener(R.id.ll_icon2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(finalI).getBlock_link(), mContext);
                            }
                        });
                    } else if (i == 2) {
                        helper.setText(R.id.tv_name5, item.getBlocks().get(i).getBlock_title());
                        helper.setText(R.id.tv_name6, item.getBlocks().get(i).getBlock_title2());
                        ImageView imageView = helper.getView(R.id.iv_icon3);
                        ImageLoaderGlide.load2(mContext, item.getBlocks().get(i).getBlock_pic(), imageView);
                        int finalI = i;
                        helper.setOnClickListener(R.id.ll_icon3, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tools.Open2(item.getBlocks().get(finalI).getBlock_link(), mContext);
                            }
                        });
                    }
                }


                break;

            }
            case 10: {    // 一行两张图 2

                // Same rules as type 6 with its own layout: exactly one or two blocks bind, and
                // any other count leaves the row untouched.
                if (item.getBlocks() != null && item.getBlocks().size() == 1) {
                    ImageView imageView1 = helper.getView(R.id.iv_twoPic1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView1);

                    helper.setOnClickListener(R.id.iv_twoPic1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                    break;
                }
                if (item.getBlocks() != null && item.getBlocks().size() == 2) {
                    ImageView imageView1 = helper.getView(R.id.iv_twoPic1);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(0).getBlock_pic(), imageView1);
                    ImageView imageView2 = helper.getView(R.id.iv_twoPic2);
                    ImageLoaderGlide.load2(mContext, item.getBlocks().get(1).getBlock_pic(), imageView2);

                    helper.setOnClickListener(R.id.iv_twoPic1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(0).getBlock_link(), mContext);
                        }
                    });
                    helper.setOnClickListener(R.id.iv_twoPic2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tools.Open2(item.getBlocks().get(1).getBlock_link(), mContext);
                        }
                    });
                    break;
                }
                break;

            }
            // Item types with no branch here bind nothing.
            default:
                break;


        }
    }


}
