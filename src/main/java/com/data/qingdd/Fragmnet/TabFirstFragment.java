/*
 * Shows one home-page zone as a pull-to-refresh list, plus a background image. newInstance stores
 * a name and a zone bean in the arguments, and init reads them back, sets up the refresh header
 * and layout manager, then starts getPage and getBg. Each request builds a JSON body of action,
 * page code and device/app fields, encrypts it with DesUtil, and posts it as the single form field
 * "data". The reply is decrypted, parsed with Gson, and applied only when its error code is 0.
 * getPage replaces homeAdapter on each success, and pull-to-refresh calls getPage again.
 */
package com.data.qingdd.Fragmnet;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.GoodsListAdapter;
import com.data.qingdd.Adapter.HomeAdapter;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.View.NestedScrollingParent2LayoutImpl5;
import com.data.qingdd.base.BaseFragment;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;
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

/**
 * 第一个tab
 */
public class TabFirstFragment extends BaseFragment {
    /**
     * The four view fields are assigned by TabFirstFragment_ViewBinding from the inflated layout
     * and set back to null when it unbinds.
     */
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.scr)
    NestedScrollingParent2LayoutImpl5 scr;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    /**
     * Null until the first successful getPage reply, and replaced by a new instance on every later
     * success rather than reused.
     */
    private HomeAdapter homeAdapter;
    /**
     * Page counter, reset to 1 on every pull-to-refresh.
     */
    private int mindex = 1;
    private String name = "";
    private GoodsListAdapter goodsListAdapter;
    /**
     * Read from the arguments in init and dereferenced by getPage without a null check, so the
     * fragment must be created through newInstance with a non-null bean.
     */
    private TabHomeBean.DataBean.ZonesBean mZonesBean;
    /**
     * Stores the values under the keys "name" and "zonesBean", the exact keys init reads, so a
     * change to either key must be made on both sides.
     */
    public static TabFirstFragment newInstance(String name, TabHomeBean.DataBean.ZonesBean bean) {
        TabFirstFragment newFragment = new TabFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putSerializable("zonesBean", bean);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.firagment_tabfirst;

    }

    @Override
    protected void init() {
        // getArguments() is only non-null when the fragment was built by newInstance, so creating
        // it any other way fails here.
        name = getArguments().getString("name");
        mZonesBean = (TabHomeBean.DataBean.ZonesBean) getArguments().getSerializable("zonesBean");
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        // A pull resets the page and reloads the zone. getPage calls finishRefresh on every exit
        // path (empty code, failure, response), which stops the header spinner.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mindex = 1;
                getPage();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        // Both requests start at once, and each calls showDialog and then hideDialog in its own
        // callbacks.
        getPage();
        getBg();
    }

    private void getGoodsList() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getgoods");
        object.addProperty("appcode", "QINDD");
        try {
            object.addProperty("keyword", URLEncoder.encode(name, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        object.addProperty("order_type", 0);
        object.addProperty("page_index", mindex);
        object.addProperty("page_size", 200);
        object.addProperty("appchannel", Constants.get_app_channel(getActivity()));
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
                    String realString = DesUtil.decrypt(response);
                    GoodsList homeBean = new Gson().fromJson(realString, GoodsList.class);
                    if (homeAdapter != null) {
                        if (homeBean.getError() == 0) {
                            homeAdapter.setdata(homeBean.getData());
                        }
                    }
                    LogUtils.e(homeBean);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the zone's page data by its zone code. An empty code shows a toast with the zone
     * name and ends the refresh without sending anything, so the list keeps whatever it showed
     * before.
     */
    private void getPage() {
        if (StringUtils.isEmpty(mZonesBean.getZone_code())) {
            ToastUtils.show("请配置区域编码" + mZonesBean.getZone_name());
            refresh.finishRefresh();
            return;

        }
        showDialog();
        Map<String, String> map = new HashMap<>(); //我把data里面的所有内容全部加密,然后加入params中
        try {

            // The server picks the page by "pagecode". Here it is the zone's own code, while getBg
            // sends a fixed code for the same action.
            JsonObject object = new JsonObject();
            object.addProperty("_action", "getpagedata");
            object.addProperty("appcode", "QINDD");
            object.addProperty("pagecode", mZonesBean.getZone_code());
            object.addProperty("appchannel", Constants.get_app_channel(getActivity()));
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
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                // Ending the refresh on failure too keeps the pull header from staying open when
                // the network call fails.
                refresh.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                // Called before decrypting, so the refresh still ends if decryption or parsing
                // throws in the try below.
                refresh.finishRefresh();
                try {
                    // Any exception from decryption or Gson parsing is caught and printed, and the
                    // list is left as it was.
                    String realString = DesUtil.decrypt(response);
                    TabHomeBean homeBean = new Gson().fromJson(realString, TabHomeBean.class);
                    LogUtils.e(homeBean);
                    if (homeBean.getError() == 0) {

                        // The zones list is passed both to the constructor and to setNewData, and
                        // the adapter is attached to rvList through bindToRecyclerView.
                        homeAdapter = new HomeAdapter(homeBean.getData().getZones());
                        homeAdapter.bindToRecyclerView(rvList);
                        // scr is null once the view binding has been cleared, so the nested-scroll
                        // parent is only passed while the view still exists.
                        if (scr != null) {
                            homeAdapter.setNestedParentLayout(scr);
                        }
                        homeAdapter.setNewData(homeBean.getData().getZones());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the same request shape as getPage but with the fixed page code "HOMEBG". It uses the
     * icon of one zone in the reply as the fragment background.
     */
    private void getBg() {
        showDialog();
        Map<String, String> map = new HashMap<>(); //我把data里面的所有内容全部加密,然后加入params中
        try {

            JsonObject object = new JsonObject();
            object.addProperty("_action", "getpagedata");
            object.addProperty("appcode", "QINDD");
            object.addProperty("pagecode", "HOMEBG");
            object.addProperty("appchannel", Constants.get_app_channel(getActivity()));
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
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String realString = DesUtil.decrypt(response);
                    TabHomeBean homeBean = new Gson().fromJson(realString, TabHomeBean.class);

                    if (homeBean.getError() == 0) {
                        // Index 3 is the fourth zone. With only three zones, size() is 3, the
                        // check fails, and ivBg keeps its current image.
                        if(homeBean.getData().getZones().size()>3) {
                            GlideUtils.load(getActivity(), homeBean.getData().getZones().get(3).getZone_icon(), ivBg);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
