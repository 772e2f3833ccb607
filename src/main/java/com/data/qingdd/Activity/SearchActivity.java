/*
 * Runs the search screen: it shows saved search history, hot keywords, a horizontal list of hot
 * goods and a search box. The history is a JSON string list in preferences under "history". It is
 * rebuilt on every resume, and the delete icon removes it. init sends two encrypted POST requests,
 * one for hot keywords and one for the first page of hot goods, and fills the tag layout and the
 * list from the replies. Typing and pressing search, tapping a history tag or tapping a hot tag
 * all go through addHis. addHis moves the term to the front of the history, saves it and opens
 * GoodsListActivity. Scrolling the goods list moves a SeekBar that acts as its scroll indicator.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.SearchListAdapter;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.JsonUtil;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StatusBarUtil;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_content_et)
    EditText searchContentEt;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.fl_hot)
    TagFlowLayout mFlHot;
    @BindView(R.id.mflowlayout)
    TagFlowLayout mflowlayout;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvLift)
    RecyclerView rvLift;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    /**
     * Created in init and used by both tag adapters to inflate the view_tv text tags.
     */
    private LayoutInflater mInflater;
    private SearchListAdapter searchListAdapter;
    /**
     * Its max and progress are set only by the scroll listener on rvLift.
     */
    @BindView(R.id.slide_indicator_point)
    SeekBar seekBar;

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilding here means a term saved by addHis just before GoodsListActivity opened is
        // shown at the front when the user comes back.
        setsearchHistory();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        mInflater = LayoutInflater.from(this);
        // Pads the top of the header by the status bar height, so its content starts below the
        // status bar.
        llHead.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Both requests are sent at once, and each calls showDialog and hideDialog on its own.
        gethot();
        getList();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rvLift.setLayoutManager(manager);
        searchListAdapter = new SearchListAdapter();
        // The list starts empty, and getList fills it through setNewData when its reply arrives.
        searchListAdapter.bindToRecyclerView(rvLift);
        searchListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(SearchActivity.this, GoodsDetailActivity.class);
            // Sends the tapped item's id to the detail screen as the GoodsID extra.
            intent.putExtra("GoodsID", searchListAdapter.getData().get(position).getId());
            startActivity(intent);
        });
        // Focuses the search box and asks for the keyboard to stay visible, so the user can type
        // straight away.
        searchContentEt.setFocusable(true);
        searchContentEt.setFocusableInTouchMode(true);
        searchContentEt.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes every editor action, but only the search action starts a
                // search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return true;
            }
        });

        //此处根据RecyclerView的滚动程度来改变slide-indicator的进度。
        rvLift.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 控件被加载的长度
                int horizontalScrollExtent = rvLift.computeHorizontalScrollExtent();
                // 加载全部内容应该需要的长度
                int horizontalScrollRange = rvLift.computeHorizontalScrollRange();
                // 距离滚动条开头的像素距离
                // 因为是左右滑动所以使用横向的距离，纵向则使用为 VerticalScrollOffset
                int horizontalScrollOffset = rvLift.computeHorizontalScrollOffset();

                // The largest offset is the full content width minus the visible width. For
                // example, content 3000 px wide shown 1000 px at a time gives a max of 2000, so
                // progress reaches the end exactly when the last item is in view.
                seekBar.setMax(horizontalScrollRange - horizontalScrollExtent);

                // A dx of 0, as RecyclerView reports after a layout pass, resets progress to 0; a
                // scroll in either direction sets progress to the current offset.
                if (dx == 0) {
                    seekBar.setProgress(0);
                } else if (dx > 0) {
                    //滑动前行
                    seekBar.setProgress(horizontalScrollOffset);
                } else if (dx < 0) {
                    seekBar.setProgress(horizontalScrollOffset);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void setsearchHistory() {
        // Returns without changing visibility when nothing is stored, so after the history is
        // deleted the layout stays hidden until addHis saves a new term.
        List<String> list = JsonUtil.toList(SPUtils.getString(this, "history"), String.class);
        if (list == null) return;
        mflowlayout.setVisibility(View.VISIBLE);
        mflowlayout.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) mInflater.inflate(R.layout.view_tv,
                        mFlHot, false);
                view.setText(s);
                return view;
            }
        });
        mflowlayout.setOnTagClickListener((view, position, parent) -> {
            // A tapped history tag is searched again, which also moves it to the front of the
            // saved list.
            addHis(list.get(position));
            return false;
        });
    }

    private void search() {

        String s = searchContentEt.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and is neither saved nor searched.
        if (StringUtils.isEmpty(s)) {
            ToastUtils.show("请输入搜索关键字");
            return;
        }
        addHis(s);
    }

    /**
     * Saves the term and opens the results screen. The saved list is read again from preferences,
     * any equal entry is removed and the term is put first. For example, ["a","b","c"] searched
     * with "b" becomes ["b","a","c"]. The list has no length limit.
     */
    private void addHis(String s) {
        // Puts the chosen term in the box, so it is still shown when the user returns from the
        // results.
        searchContentEt.setText(s);
        List<String> list = JsonUtil.toList(SPUtils.getString(this, "history"), String.class);
        if (list == null) list = new ArrayList<>();
        for (String s1 : list) {
            if (s1.equals(s)) {
                list.remove(s1);
                // Stopping right after the removal is needed, since changing the list further
                // inside the for-each loop would throw ConcurrentModificationException.
                break;
            }
        }

        list.add(0, s);
        SPUtils.put(this, "history", JsonUtil.toString(list));
        Intent intent = new Intent(this, GoodsListActivity.class);
        intent.putExtra("word", s);
        // The results screen is opened with type 1 together with the search word.
        intent.putExtra("type", 1);
        startActivity(intent);

    }

    /**
     * Builds a JSON request with the action, page code and device fields, encrypts it with DesUtil
     * and posts it as the single form field "data". The reply is decrypted and parsed the same
     * way, and each zone name becomes a hot tag.
     */
    private void gethot() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getpagedata");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("pagecode", "SEARCHHOT");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", android.os.Build.BRAND);
        jsonObject.addProperty("phonetype", android.os.Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        try {
            // The app name is URL-encoded before it is added to the request.
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        try {
            // If encryption throws, the map stays empty and the request is posted without a data
            // field.
            maps.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", maps, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();

                try {

                    String s = DesUtil.decrypt(response);
                    TabHomeBean tabHomeBean = new Gson().fromJson(s, TabHomeBean.class);
                    // If the reply has no data object or no zones, the hot tags are never set.
                    if (tabHomeBean.getData() == null || tabHomeBean.getData().getZones().size() == 0)
                        return;
                    LogUtils.e(tabHomeBean);
                    mFlHot.setAdapter(new TagAdapter<TabHomeBean.DataBean.ZonesBean>(tabHomeBean.getData().getZones()) {
                        @Override
                        public View getView(FlowLayout parent, int position, TabHomeBean.DataBean.ZonesBean bean) {
                            TextView view = (TextView) mInflater.inflate(R.layout.view_tv,
                                    mFlHot, false);
                            view.setText(bean.getZone_name());
                            return view;
                        }
                    });

                    mFlHot.setOnTagClickListener((view, position, parent) -> {
                        // A tapped hot tag is handled like a typed search, so the zone name is
                        // also saved to history.
                        addHis(tabHomeBean.getData().getZones().get(position).getZone_name());
                        return false;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the same encrypted request format to ask for goods of type hot: page 0, up to 20 items,
     * order type 0.
     */
    private void getList() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getgoods");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("type", "hot");
        jsonObject.addProperty("order_type", 0);
        jsonObject.addProperty("page_index", 0);
        jsonObject.addProperty("page_size", 20);

        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", android.os.Build.BRAND);
        jsonObject.addProperty("phonetype", android.os.Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        try {
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> maps = new HashMap<>();
        try {
            maps.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", maps, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();

                try {

                    String s = DesUtil.decrypt(response);
                    GoodsList goodsList = new Gson().fromJson(s, GoodsList.class);
                    // An error value of 0 means success; otherwise the adapter keeps its current,
                    // empty data.
                    if (goodsList.getError() == 0) {
                        searchListAdapter.setNewData(goodsList.getData());
                    }

                    LogUtils.e(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.ivDelete, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            // Cancel and the back icon both act like the system back button.
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivDelete:

                // Deletes the saved history and hides its layout; resumes after this keep it
                // hidden until a new term is saved.
                SPUtils.remove(this, "history");
                mflowlayout.setVisibility(View.GONE);

                break;
        }
    }

}
