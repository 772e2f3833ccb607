/*
 * Shows a category browser made of a left category list, a right list fed the same categories, and
 * a two-column hot-zone grid. init wires the three lists and their clicks, then calls tpye() for
 * the category tree and gethot() for the hot zones. Each request builds a JSON object of app and
 * device fields, encrypts it with DesUtil into the form field data, posts it, then decrypts the
 * reply and parses it with Gson. Clicking a left category selects it and scrolls the right list to
 * the same index. Clicking the hot tab clears all selections and scrolls the right list to the
 * top.
 */
package com.data.qingdd.Fragmnet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Activity.GoodsListActivity;
import com.data.qingdd.Activity.SearchActivity;
import com.data.qingdd.Activity.ShopCartActivity;
import com.data.qingdd.Adapter.TypeGrldAdapter;
import com.data.qingdd.Adapter.TypeLiftAdapter;
import com.data.qingdd.Adapter.TypeRightAdapter;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.Model.TpyeBean;
import com.data.qingdd.R;
import com.data.qingdd.base.BaseFragment;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TabthreeFragment extends BaseFragment {
    @BindView(R.id.rvLift)
    RecyclerView rvLift;
    @BindView(R.id.rvRight)
    RecyclerView rvRight;
    /**
     * Last parsed category tree; it stays null until tpye() gets a reply, and the hot-tab click
     * checks it before scrolling.
     */
    private TpyeBean mtabHomeBean;

    private TypeLiftAdapter typeLiftAdapter;
    private TypeRightAdapter typeRightAdapter;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ivShop)
    ImageView ivShop;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.tvHot)
    TextView tvHot;
    private TypeGrldAdapter typeGrldAdapter;
    /**
     * Layout manager of the right list, kept as a field so MoveToPosition can read its visible
     * range from both the left-click path and the hot-tab path.
     */
    LinearLayoutManager layout2;

    @Override
    protected int getLayout() {
        return R.layout.activity_type;
    }


    @Override
    protected void init() {
        // The back arrow and its sibling label tvBackWord are hidden; the label has no bound
        // field, so it is found through the arrow's parent.
        ivBack.setVisibility(View.GONE);
        ((View) ivBack.getParent()).findViewById(R.id.tvBackWord).setVisibility(View.GONE);
        // Top padding equal to the status-bar height keeps the header below the status bar.
        llHead.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        //左侧
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvLift.setLayoutManager(layoutManager);
        typeLiftAdapter = new TypeLiftAdapter();
        typeLiftAdapter.bindToRecyclerView(rvLift);
        //右侧
        layout2 = new LinearLayoutManager(getActivity());
        rvRight.setLayoutManager(layout2);
        typeRightAdapter = new TypeRightAdapter();
        typeRightAdapter.bindToRecyclerView(rvRight);
        //热门
        rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        typeGrldAdapter = new TypeGrldAdapter();
        typeGrldAdapter.bindToRecyclerView(rvHot);
        typeGrldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A hot zone click opens GoodsListActivity, passing the zone's name as word and 0
                // as type.
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                intent.putExtra("word", typeGrldAdapter.getData().get(position).getZone_name());
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });
        //左侧点击事件
        typeLiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one item ends up selected: the clicked position is set true, every other
                // is set false, and then the whole list is redrawn.
                for (int i = 0; i < typeLiftAdapter.getData().size(); i++) {
                    if (i == position) {
                        typeLiftAdapter.getData().get(i).setSelect(true);
                    } else {
                        typeLiftAdapter.getData().get(i).setSelect(false);
                    }
                }
                typeLiftAdapter.notifyDataSetChanged();
                // Index i in the left list maps to index i in the right list because tpye() gives
                // both adapters the same list.
                MoveToPosition(layout2, rvRight, position);
                // Setting the hot tab back to white marks it as unselected.
                tvHot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        typeRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Both requests start here with no ordering between them; each shows the loading dialog
        // and hides it in its own callback.
        tpye();

        gethot();
    }

    /**
     * Requests page data for page code CLASS and, on a non-empty reply, replaces the hot grid's
     * items with its zones; a failure or any exception only hides the dialog and leaves the grid
     * as it was.
     */
    private void gethot() {
        //加载dialog
        showDialog();
        JsonObject jb = new JsonObject();
        jb.addProperty("_action", "getpagedata");
        jb.addProperty("appcode", "QINDD");
        jb.addProperty("pagecode", "CLASS");
        jb.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jb.addProperty("appver", "9.6.7");
        jb.addProperty("manufacturer", Build.MANUFACTURER);
        jb.addProperty("phonebrand", Build.BRAND);
        jb.addProperty("phonetype", Build.MODEL);
        jb.addProperty("phoneos", "ANDROID");
        try {
            // The app name is URL-encoded as UTF-8 before it goes into the JSON; UTF-8 is always
            // supported, but the checked exception must still be caught.
            jb.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            // The whole JSON string is encrypted by DesUtil and sent as the single form field
            // data.
            map.put("data", DesUtil.encrypt(jb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    // The reply body is itself encrypted and must be decrypted before Gson can
                    // parse it.
                    String string = DesUtil.decrypt(response);

                    TabHomeBean tabHomeBean = new Gson().fromJson(string, TabHomeBean.class);
                    // A null data object or an empty zone list returns early, so the grid keeps
                    // whatever it showed before.
                    if (tabHomeBean.getData() == null || tabHomeBean.getData().getZones().size() == 0) {
                        return;
                    }

                    LogUtils.e(tabHomeBean);
                    typeGrldAdapter.setNewData(tabHomeBean.getData().getZones());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Tries to bring item n to the top using the manager's visible range. At or above the first
     * visible item, scrollToPosition brings it to the top edge. Inside the visible range, the list
     * scrolls by that child's top offset. Below the last visible item, scrollToPosition only
     * brings it into view. For example, with first 3, last 7 and n 5, the list scrolls by the top
     * of on-screen child 2.
     */
    public void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);

        } else if (n <= lastItem) {
            // getChildAt counts from the first visible child, so n minus firstItem is the item's
            // index on screen.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);

        } else {
            mRecyclerView.scrollToPosition(n);

        }
    }


    /**
     * Requests the category tree using the appcode from Constants. When error is 0, it gives the
     * same list to both the left and right adapters, which keeps their indexes aligned for the
     * left-click scroll.
     */
    private void tpye() {
        //加载dialog
        showDialog();
        JsonObject jb = new JsonObject();
        jb.addProperty("_action", "getcategorytree");
        jb.addProperty("appcode", Constants.appcode);
        jb.addProperty("appchannel", Constants.get_app_channel(getActivity()));
        jb.addProperty("appver", "9.6.7");
        jb.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        jb.addProperty("phonebrand", android.os.Build.BRAND);
        jb.addProperty("phonetype", android.os.Build.MODEL);
        jb.addProperty("phoneos", "ANDROID");
        try {
            jb.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        try {
            map.put("data", DesUtil.encrypt(jb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://shop-api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String string = DesUtil.decrypt(response);
                    LogUtils.e(string);
                    mtabHomeBean = new Gson().fromJson(string, TpyeBean.class);
                    // Only error 0 updates the lists; any other code leaves them unchanged,
                    // although mtabHomeBean has already been replaced.
                    if (mtabHomeBean.getError() == 0) {

                        typeLiftAdapter.setNewData(mtabHomeBean.getData());
                        typeRightAdapter.setNewData(mtabHomeBean.getData());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivShop})
    public void onViewClicked(View view) {
        // ivBack has no action here, while ivShop opens the shopping cart.
        switch (view.getId()) {
            case R.id.ivBack:
                break;
            case R.id.ivShop:
                startActivity(ShopCartActivity.class);
                break;
        }
    }

    @OnClick(R.id.llSearch)
    public void llSearch() {
        startActivity(SearchActivity.class);
    }

    /**
     * Selects the hot tab: its background turns light grey, the right list returns to its top once
     * categories are loaded, and every left item is unselected.
     */
    @OnClick(R.id.tvHot)
    public void onViewClicked() {

        tvHot.setBackgroundColor(Color.parseColor("#F5F5F5"));
        if (mtabHomeBean != null) {
            MoveToPosition(layout2, rvRight, 0);
        }
        for (int i = 0; i < typeLiftAdapter.getData().size(); i++) {
            typeLiftAdapter.getData().get(i).setSelect(false);
        }
        typeLiftAdapter.notifyDataSetChanged();
    }


}
