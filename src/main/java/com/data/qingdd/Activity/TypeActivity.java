/*
 * Shows a category screen with three lists: a left category column, a right list of the same
 * categories, and a two-column grid of hot zones. init sets up layout managers, adapters and click
 * handlers, then starts two independent encrypted requests. tpye loads the category tree into both
 * the left and right adapters, and gethot fills the grid with zones. Because both category
 * adapters receive the same list, a left position equals the matching right position, which
 * MoveToPosition uses to scroll the right list. The tvHot label and the left items act as one
 * selection group, and choosing one clears the other's highlight.
 */
package com.data.qingdd.Activity;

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
import com.data.qingdd.Adapter.TypeGrldAdapter;
import com.data.qingdd.Adapter.TypeLiftAdapter;
import com.data.qingdd.Adapter.TypeRightAdapter;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.Model.TpyeBean;
import com.data.qingdd.R;
import com.data.qingdd.base.BaseActivity;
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

public class TypeActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShop)
    ImageView ivShop;
    @BindView(R.id.rvLift)
    RecyclerView rvLift;
    @BindView(R.id.rvRight)
    RecyclerView rvRight;
    @BindView(R.id.rvHot)
    RecyclerView rvHot;
    @BindView(R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    private TypeRightAdapter typeRightAdapter;
    private TypeGrldAdapter typeGrldAdapter;
    private TypeLiftAdapter typeLiftAdapter;
    /**
     * Last parsed category tree; it stays null until tpye gets a reply, and the tvHot handler
     * checks that before scrolling.
     */
    private TpyeBean mTypeBean;
    /**
     * Kept as a field because both the left-item handler and the tvHot handler pass it to
     * MoveToPosition for rvRight.
     */
    LinearLayoutManager layout2;

    @Override
    protected int getLayout() {
        return R.layout.activity_type;
    }

    @Override
    protected void init() {
        // Top padding equal to the status bar height pushes the header contents below the status
        // bar.
        llHead.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);


        LinearLayoutManager layout1 = new LinearLayoutManager(this);
        rvLift.setLayoutManager(layout1);
        typeLiftAdapter = new TypeLiftAdapter();
        // bindToRecyclerView attaches the adapter to its list; rows arrive later through
        // setNewData.
        typeLiftAdapter.bindToRecyclerView(rvLift);

        layout2 = new LinearLayoutManager(this);

        rvRight.setLayoutManager(layout2);
        typeRightAdapter = new TypeRightAdapter();
        typeRightAdapter.bindToRecyclerView(rvRight);

        // The grid has 2 spans, so hot zones are laid out two per row.
        GridLayoutManager layout3 = new GridLayoutManager(this, 2);

        rvHot.setLayoutManager(layout3);
        typeGrldAdapter = new TypeGrldAdapter();
        typeGrldAdapter.bindToRecyclerView(rvHot);
        typeGrldAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TypeActivity.this, GoodsListActivity.class);
                // The tapped zone's name is passed as the search word, with type 0, to
                // GoodsListActivity.
                intent.putExtra("word", typeGrldAdapter.getData().get(position).getZone_name());
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        typeLiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Single selection: only the tapped index is flagged, every other item is cleared,
                // and the full refresh redraws the highlight.
                for (int i = 0; i < typeLiftAdapter.getData().size(); i++) {
                    if (i==position) {
                        typeLiftAdapter.getData().get(i).setSelect(true);
                    } else {
                        typeLiftAdapter.getData().get(i).setSelect(false);
                    }
                }
                typeLiftAdapter.notifyDataSetChanged();
                // Reusing the left index on the right list works because both adapters were given
                // the same category list.
                MoveToPosition(layout2, rvRight, position);
                // A white background removes the tvHot highlight that onViewClicked() sets,
                // keeping one selection at a time.
                tvHot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        typeRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });


        // Both requests start back to back and their replies may arrive in either order.
        tpye();
        gethot();
    }

    /**
     * Loads the CLASS page data and fills the hot grid with its zones.
     */
    private void gethot() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getpagedata");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("pagecode", "CLASS");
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


        Map<String, String> parmars = new HashMap<>();

        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            parmars.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String data = DesUtil.decrypt(response);
                    TabHomeBean tabHomeBean = new Gson().fromJson(data, TabHomeBean.class);
                    // A reply with no data or an empty zone list leaves the grid untouched.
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

    // Scrolls the list so that item n ends up at the top when it is visible
    public void MoveToPosition(LinearLayoutManager layoutManager, RecyclerView mRecyclerView, int n) {
        // These are the adapter positions of the first and last items on screen; both are -1 when
        // nothing is laid out, so any non-negative n falls to the last branch.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            // The target is above or at the top edge, so scrollToPosition alone brings it into
            // view.
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt indexes on-screen children, so n is offset by firstItem; for example,
            // firstItem 3 and n 5 give child 2, and scrolling by its top (say 240 px) lifts it to
            // the top edge.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // The target is below the screen; scrollToPosition only brings it into view, so it may
            // not land at the top.
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * Loads the category tree and, when error is 0, gives the same list to the left and right
     * adapters; any other error value leaves both lists unchanged.
     */
    private void tpye() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getcategorytree");
        // appcode comes from Constants here, while the other request in this class uses the
        // literal.
        jsonObject.addProperty("appcode", Constants.appcode);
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


        Map<String, String> parmars = new HashMap<>();

        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            parmars.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String data = DesUtil.decrypt(response);
                    LogUtils.e(data);
                    // The parsed bean is stored even when error is non-zero, and that alone lets
                    // the tvHot handler scroll.
                    mTypeBean = new Gson().fromJson(data, TpyeBean.class);
                    if (mTypeBean.getError() == 0) {
                        typeLiftAdapter.setNewData(mTypeBean.getData());
                        typeRightAdapter.setNewData(mTypeBean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * ivBack closes the screen and ivShop opens the cart.
     */
    @OnClick({R.id.ivBack, R.id.ivShop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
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


    @OnClick(R.id.tvHot)
    public void onViewClicked() {
        tvHot.setBackgroundColor(Color.parseColor("#F5F5F5"));
        if (mTypeBean != null) {
            MoveToPosition(layout2, rvRight, 0);
        }
        for (int i = 0; i < typeLiftAdapter.getData().size(); i++) {
            typeLiftAdapter.getData().get(i).setSelect(false);
        }
        typeLiftAdapter.notifyDataSetChanged();
    }
}
