/*
 * Builds the home screen. On init it sends three encrypted "getpagedata" POST requests that differ
 * only in pagecode, and each reply is decrypted and parsed into a TabHomeBean. The HOMECLASS reply
 * becomes the tab strip and pager, with one TabFirstFragment per zone. The HOMEBG reply supplies
 * the header icons and a background URL saved in preferences, and the HOMEAD reply fills the ad
 * image and its tap target. Replies can arrive in any order, and each touches only its own views;
 * classBean is the one value shared, written by getPage and read by initTabLayout.
 */
package com.data.qingdd.Fragmnet;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Activity.SearchActivity;
import com.data.qingdd.Activity.TypeActivity;
import com.data.qingdd.Adapter.LifeViewPagerStateAdapter;
import com.data.qingdd.Model.MainBus;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.View.NewSimplePagerTitleView;
import com.data.qingdd.base.BaseFragment;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StatusBarUtil;
import com.data.qingdd.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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

import org.greenrobot.eventbus.EventBus;

public class FirstFragment extends BaseFragment {
    @BindView(R.id.tb_layout)
    MagicIndicator tbLayout;
    @BindView(R.id.vp_first)
    ViewPager vpFirst;
    @BindView(R.id.ivRed)
    ImageView ivRed;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivAd)
    ImageView ivAd;
    /**
     * Replaced wholesale by initTabLayout; kept index-aligned with fragments, so title i names
     * fragment i.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Last parsed HOMECLASS reply; getPage sets it before calling initTabLayout, which reads its
     * zones.
     */
    private TabHomeBean classBean;

    @Override
    protected void init() {
        // Pads the header's top by the status bar height so its content starts below the status
        // bar.
        llHead.setPadding(0, StatusBarUtil.getStatusBarHeight(getActivity()), 0, 0);
        // The three requests run concurrently; each shows the loading dialog and hides it in both
        // its failure and its success callback.
        getPage();
        getBg();
        getAdPage();
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchActivity.class);
            }
        });
        ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TypeActivity.class);
            }
        });
        ivRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a MainBus carrying 2 on the default EventBus; what happens next is up to
                // its subscribers.
                EventBus.getDefault().post(new MainBus(2));
            }
        });
    }

    /**
     * Requests the HOMEBG page and maps the returned zones by position: zone 0 icon to ivTop, zone
     * 1 to ivRed, zone 2 to ivType, and zone 3's icon URL to preferences.
     */
    private void getBg() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        try {
            // The request is built as JSON, encrypted with DesUtil and sent as the single form
            // field "data"; the reply is likewise decrypted before parsing.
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
                // Only the app name is URL-encoded as UTF-8; if encoding throws, that field is
                // left out and the rest of the payload is still sent.
                object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                // Hiding the dialog before parsing makes it close even when decryption or parsing
                // throws below.
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    TabHomeBean data = new Gson().fromJson(decrypt, TabHomeBean.class);
                    // Only error 0 is handled; any other code leaves every view unchanged.
                    if (data.getError() == 0) {
                        // Each slot is filled only when the list is long enough: with 2 zones,
                        // ivTop and ivRed load, ivType is left unchanged and no background URL is
                        // stored.
                        if (data.getData().getZones().size() > 0) {
                            GlideUtils.load(getActivity(), data.getData().getZones().get(0).getZone_icon(), ivTop);
                        }
                        if (data.getData().getZones().size() > 1) {
                            GlideUtils.load(getActivity(), data.getData().getZones().get(1).getZone_icon(), ivRed);
                        }
                        if (data.getData().getZones().size() > 2) {
                            GlideUtils.load(getActivity(), data.getData().getZones().get(2).getZone_icon(), ivType);
                        }
                        if (data.getData().getZones().size() > 3) {
                            // Saved under the key "homebg"; this class never reads it back.
                            SPUtils.put(getActivity(),"homebg",data.getData().getZones().get(3).getZone_icon());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the HOMECLASS page; on success it keeps the bean in classBean and builds the tabs
     * from its zones.
     */
    private void getPage() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        try {
            JsonObject object = new JsonObject();
            object.addProperty("_action", "getpagedata");
            object.addProperty("appcode", "QINDD");
            object.addProperty("pagecode", "HOMECLASS");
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
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    // Assigned to the field rather than a local because initTabLayout reads the
                    // zones from classBean.
                    classBean = new Gson().fromJson(decrypt, TabHomeBean.class);
                    LogUtils.e(classBean);
                    if (classBean.getError() == 0) {
                        initTabLayout();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the HOMEAD page; only zone 0 is used, for the ad image and its link.
     */
    private void getAdPage() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        try {
            JsonObject object = new JsonObject();
            object.addProperty("_action", "getpagedata");
            object.addProperty("appcode", "QINDD");
            object.addProperty("pagecode", "HOMEAD");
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
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt = DesUtil.decrypt(response);
                    LogUtils.e(decrypt);
                    // This local shadows the field classBean, so the ad reply never overwrites the
                    // tab data.
                    TabHomeBean classBean = new Gson().fromJson(decrypt, TabHomeBean.class);
                    if (classBean.getError() == 0) {
                        if (classBean.getData().getZones().size() > 0) {
                            GlideUtils.load(getActivity(), classBean.getData().getZones().get(0).getZone_icon(), ivAd);
                            // Replaces the click listener the binding put on ivAd, so from now on
                            // ad taps pass zone 0's more link to Tools.Open2 instead of reaching
                            // onViewClicked.
                            ivAd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Tools.Open2(classBean.getData().getZones().get(0).getZone_more_link(), getActivity());
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds both lists from classBean: zone i gives fragment i, made from its name and the zone
     * itself, and title i. Three zones give three tabs over three pages.
     */
    private void initTabLayout() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < classBean.getData().getZones().size(); i++) {
            fragments.add(TabFirstFragment.newInstance(classBean.getData().getZones().get(i).getZone_name(), classBean.getData().getZones().get(i)));
            titles.add(classBean.getData().getZones().get(i).getZone_name());
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titles when called, so the tab count always matches the lists rebuilt
                // above.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                NewSimplePagerTitleView simplePagerTitleView = new NewSimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));

                // Normal and selected colours are both white, so the selected tab is marked only
                // by the indicator line.
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final per title, so each tab jumps to its own page.
                        vpFirst.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next, not at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(getResources().getDimension(R.dimen.px40));
                indicator.setColors(context.getResources().getColor(R.color.white));
                return indicator;
            }
        });
        // With adjust mode off, titles keep their natural width and the strip scrolls instead of
        // stretching to fill the screen.
        commonNavigator.setAdjustMode(false);
        tbLayout.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the line follows swipes.
        ViewPagerHelper.bind(tbLayout, vpFirst);
        // The adapter gets the activity's fragment manager, not this fragment's child manager.
        vpFirst.setAdapter(new LifeViewPagerStateAdapter(getActivity().getSupportFragmentManager(), fragments, titles));
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // recreated when swiping back.
        vpFirst.setOffscreenPageLimit(2);
        vpFirst.setCurrentItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by super; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Set in onCreateView; onDestroyView calls unbind on it, so it must be set before then.
     */
    Unbinder unbinder;

    @Override
    protected int getLayout() {
        return R.layout.fragment_first;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; a second unbind on the same binding
        // throws.
        unbinder.unbind();
    }

    /**
     * Only the ivClose case acts; ivAd taps reach here only until getAdPage replaces its listener.
     */
    @OnClick({R.id.ivClose, R.id.ivAd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                // Hides the ad, the close button and the tvCloseWord label, which is found through
                // ivClose's parent and so must share that parent.
                ivAd.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                ((View) ivClose.getParent()).findViewById(R.id.tvCloseWord).setVisibility(View.GONE);
                break;
        }
    }
}
