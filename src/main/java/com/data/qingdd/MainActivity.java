/*
 * Runs the app's main screen: a pager of five fragments under a bottom bar of five tabs, kept in
 * step with the icons, the label colors, the isHome flag and the shared Constants.isShow flag.
 * init reads the requested tab from the intent and builds the pages. It then starts the notice
 * request and the version check, and on the first creation it also starts the home ad request. The
 * POST requests share one pattern: a JsonObject with an action and device fields is DES-encrypted
 * into a "data" form field, posted to one endpoint, and the reply is decrypted. Tabs change from
 * bar clicks or from MainBus events, and each branch grays every label before highlighting one.
 */
package com.data.qingdd;

import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Adapter.TabAdapter;
import com.data.qingdd.Dialog.HomeDialog;
import com.data.qingdd.Dialog.MainAdDialog;
import com.data.qingdd.Fragmnet.FirstFragment;
import com.data.qingdd.Fragmnet.MineFragment;
import com.data.qingdd.Fragmnet.ShopCartFragment;
import com.data.qingdd.Fragmnet.TabthreeFragment;
import com.data.qingdd.Fragmnet.TabtwoFragment;
import com.data.qingdd.Model.MainBus;
import com.data.qingdd.Model.ShopBus;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.Model.UpdataBean;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.MyViewPager;
import com.data.qingdd.utils.StringUtils;
import com.data.qingdd.utils.ToastSomething;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {


    /**
     * Pager holding the five pages; its indices 0 to 4 follow the order in which initFragment adds
     * the fragments.
     */
    @BindView(R.id.vp_fragment)
    MyViewPager vpFragment;
    @BindView(R.id.ivhome)
    ImageView ivhome;
    @BindView(R.id.tvhome1)
    TextView tvhome1;
    @BindView(R.id.llhome)
    LinearLayout llhome;
    @BindView(R.id.ivhome2)
    ImageView ivhome2;
    @BindView(R.id.tvhome2)
    TextView tvhome2;
    @BindView(R.id.llhome2)
    LinearLayout llhome2;
    @BindView(R.id.ivhome3)
    ImageView ivhome3;
    @BindView(R.id.tvhome3)
    TextView tvhome3;
    @BindView(R.id.llhome3)
    LinearLayout llhome3;
    @BindView(R.id.ivhome4)
    ImageView ivhome4;
    /**
     * tvhome5 is the label of the llmine tab and is highlighted together with ivmine, while
     * tvhome4 belongs to llhome4.
     */
    @BindView(R.id.tvhome5)
    TextView tvhome5;
    @BindView(R.id.tvhome4)
    TextView tvhome4;
    @BindView(R.id.llhome4)
    LinearLayout llhome4;
    @BindView(R.id.ivmine)
    ImageView ivmine;
    @BindView(R.id.llmine)
    LinearLayout llmine;

    private TabAdapter tabAdapter;
    private List<Fragment> mFragments;

    private int select;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    /**
     * Tab requested by the launching intent; init overwrites the initial 1, using 0 when the
     * "index" extra is absent.
     */
    private int mindex = 1;
    /**
     * True while page 0 is shown; onResume uses it to decide whether Constants.isShow may be
     * turned back on.
     */
    private boolean isHome = true;


    private HomeDialog homeDialog;

    @Override
    protected void init() {
        // Only 2 and 4 are acted on in initFragment; any other value leaves page 0 selected with
        // the icons the layout sets.
        mindex = getIntent().getIntExtra("index", 0);
        // Set before initFragment so that the branches for index 2 and 4 can turn it back off.
        Constants.isShow = true;
        initFragment();
        getScr();
        getUpdata();
        // Constants.isfirst is cleared right after the request starts, so later creations of this
        // activity do not fetch or show the home ad again.
        if (Constants.isfirst) {
            getHomeAd();
            Constants.isfirst = false;
        }
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new FirstFragment());
        mFragments.add(new TabthreeFragment());
        mFragments.add(new TabtwoFragment());
        mFragments.add(new ShopCartFragment());
        mFragments.add(new MineFragment());
        tabAdapter = new TabAdapter(mFragments, getSupportFragmentManager());

        vpFragment.setAdapter(tabAdapter);
        // A limit of 5 on five pages keeps every fragment attached, so switching tabs does not
        // recreate them.
        vpFragment.setOffscreenPageLimit(5);
        // Index 4 reproduces the llmine click branch and index 2 reproduces the llhome3 branch,
        // without posting any event.
        if (mindex == 4) {
            isHome = false;
            Constants.isShow = false;
            vpFragment.setCurrentItem(4);
            ivhome.setBackgroundResource(R.mipmap.icon1);
            ivhome2.setBackgroundResource(R.mipmap.icon2);
            ivhome3.setBackgroundResource(R.mipmap.icon3);
            ivhome4.setBackgroundResource(R.mipmap.icon4);
            ivmine.setBackgroundResource(R.mipmap.iconp5);
            // setColor grays all five labels first; highlighting before it would leave no label
            // highlighted.
            setColor();
            tvhome5.setTextColor(Color.parseColor("#ffe53028"));
        } else if (mindex == 2) {
            isHome = false;
            Constants.isShow = false;
            vpFragment.setCurrentItem(2);
            ivhome.setBackgroundResource(R.mipmap.icon1);
            ivhome2.setBackgroundResource(R.mipmap.icon2);
            ivhome3.setBackgroundResource(R.mipmap.iconp3);
            ivhome4.setBackgroundResource(R.mipmap.icon4);
            ivmine.setBackgroundResource(R.mipmap.icon5);
            setColor();
            tvhome3.setTextColor(Color.parseColor("#ffe53028"));

        }
    }


    /**
     * Posts the loginbysms action with the progress dialog shown, and hides it on failure or
     * reply; only when the reply decrypts without throwing does it chain into getDetail.
     */
    private void Login() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "loginbysms");
        jsonObject.addProperty("mobile", "13800000000");
        jsonObject.addProperty("captcha", 123456);
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(MainActivity.this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", android.os.Build.BRAND);
        jsonObject.addProperty("phonetype", android.os.Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        try {
            // The app name is URL-encoded as UTF-8 before going into the JSON; UTF-8 is always
            // supported in Java, so the catch is not reached in practice.
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // If encryption throws, the map stays empty and the request is still posted with no "data"
        // field.
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                String depsw = null;
                try {
                    // The whole response body is the encrypted payload; any decrypt error is only
                    // printed, so getDetail is skipped.
                    depsw = DesUtil.decrypt(response);
                    LogUtils.e(depsw);
                    getDetail();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends the getinfo action with the same app and device fields but no credentials; the
     * decrypted reply is only logged.
     */
    private void getDetail() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getinfo");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(MainActivity.this));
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


        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                String depsw = null;
                try {
                    depsw = DesUtil.decrypt(response);
                    LogUtils.e(depsw);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Notice display currently running; getScr replaces it each time a non-empty notice payload
     * arrives.
     */
    private ToastSomething toastSomething;

    /**
     * 获取滚动信息
     */
    private void getScr() {
        // Unlike the other requests, this is a plain GET: the reply is JSON whose "data" field
        // holds Base64 text rather than DES output.
        String url = "http://api.example/api/notices_show.php?action=get_notices_data&appcode=QINDD";
        OkhttpUtil.okHttpGet(url, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    JSONObject js = new JSONObject(response);
                    // optInt yields 0 when "error" is missing, so only a positive code stops
                    // processing.
                    if (js.optInt("error") > 0) {
                        return;
                    }
                    LogUtils.e(StringUtils.decodeBase64(response));
                    String data = js.optString("data");
                    // A missing "data" gives "" from optString, which decodes to zero bytes, so
                    // the length check below returns without touching the current display.
                    String endata = new String(Base64.decode(data.getBytes(), Base64.DEFAULT));
                    if (endata.length() == 0) {
                        return;
                    }
                    JSONObject data2 = new JSONObject(endata);
                    // The earlier instance is disposed before being replaced, so two displays
                    // never run at once from this activity.
                    if (toastSomething != null) {
                        toastSomething.Dispose();
                    }
                    // Built with the application context, so it does not hold on to this activity.
                    toastSomething = new ToastSomething(getApplicationContext(), data2);
                    toastSomething.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isHome) {
            Constants.isShow = true;
        }
    }

    @Override
    protected void onStop() {
        // Cleared whenever the activity is no longer visible, even on the home tab; onResume turns
        // it back on.
        super.onStop();
        Constants.isShow = false;
    }

    /**
     * Sends the getnewversion action; the decrypted reply is parsed into UpdataBean and logged.
     */
    private void getUpdata() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getnewversion");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(MainActivity.this));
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


        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                String depsw = null;
                try {
                    depsw = DesUtil.decrypt(response);
                    // Gson returns null for an empty reply, so getError then throws a
                    // NullPointerException that the catch below absorbs.
                    UpdataBean regiestBean = new Gson().fromJson(depsw, UpdataBean.class);
                    regiestBean.getError();
                    LogUtils.e(depsw);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * EventBus handler run on the main thread: select 0 returns to the home page and 2 opens page
     * 2, each with the same UI changes as the matching click; other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainBus(MainBus mainBus) {
        if (mainBus.getSelect() == 0) {
            isHome = true;
            Constants.isShow = true;
            vpFragment.setCurrentItem(0);
            ivhome.setBackgroundResource(R.mipmap.iconp1);
            ivhome2.setBackgroundResource(R.mipmap.icon2);
            ivhome3.setBackgroundResource(R.mipmap.icon3);
            ivhome4.setBackgroundResource(R.mipmap.icon4);
            ivmine.setBackgroundResource(R.mipmap.icon5);
            setColor();
            tvhome1.setTextColor(Color.parseColor("#ffe53028"));

        } else if (mainBus.getSelect() == 2) {
            isHome = false;
            Constants.isShow = false;
            vpFragment.setCurrentItem(2);
            ivhome.setBackgroundResource(R.mipmap.icon1);
            ivhome2.setBackgroundResource(R.mipmap.icon2);
            ivhome3.setBackgroundResource(R.mipmap.iconp3);
            ivhome4.setBackgroundResource(R.mipmap.icon4);
            ivmine.setBackgroundResource(R.mipmap.icon5);
            setColor();
            tvhome3.setTextColor(Color.parseColor("#ffe53028"));

        }
    }

    /**
     * Each case sets isHome and Constants.isShow, moves the pager, swaps in the highlighted iconpN
     * image for the chosen tab and icon images for the rest, then recolors the labels.
     */
    @OnClick({R.id.llhome, R.id.llhome2, R.id.llhome3, R.id.llhome4, R.id.llmine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llhome:
                isHome = true;
                Constants.isShow = true;
                vpFragment.setCurrentItem(0);
                ivhome.setBackgroundResource(R.mipmap.iconp1);
                ivhome2.setBackgroundResource(R.mipmap.icon2);
                ivhome3.setBackgroundResource(R.mipmap.icon3);
                ivhome4.setBackgroundResource(R.mipmap.icon4);
                ivmine.setBackgroundResource(R.mipmap.icon5);
                setColor();
                tvhome1.setTextColor(Color.parseColor("#ffe53028"));

                break;
            case R.id.llhome2:
                isHome = false;
                Constants.isShow = false;
                // The second tab opens page 1, which is TabthreeFragment, and the third tab opens
                // page 2, which is TabtwoFragment, following the order in initFragment.
                vpFragment.setCurrentItem(1);
                ivhome.setBackgroundResource(R.mipmap.icon1);
                ivhome2.setBackgroundResource(R.mipmap.iconp2);
                ivhome3.setBackgroundResource(R.mipmap.icon3);
                ivhome4.setBackgroundResource(R.mipmap.icon4);
                ivmine.setBackgroundResource(R.mipmap.icon5);
                setColor();
                tvhome2.setTextColor(Color.parseColor("#ffe53028"));
                break;
            case R.id.llhome3:
                isHome = false;
                Constants.isShow = false;
                vpFragment.setCurrentItem(2);
                ivhome.setBackgroundResource(R.mipmap.icon1);
                ivhome2.setBackgroundResource(R.mipmap.icon2);
                ivhome3.setBackgroundResource(R.mipmap.iconp3);
                ivhome4.setBackgroundResource(R.mipmap.icon4);
                ivmine.setBackgroundResource(R.mipmap.icon5);
                setColor();
                tvhome3.setTextColor(Color.parseColor("#ffe53028"));

                break;
            case R.id.llhome4:
                isHome = false;
                Constants.isShow = false;
                vpFragment.setCurrentItem(3);
                ivhome.setBackgroundResource(R.mipmap.icon1);
                ivhome2.setBackgroundResource(R.mipmap.icon2);
                ivhome3.setBackgroundResource(R.mipmap.icon3);
                ivhome4.setBackgroundResource(R.mipmap.iconp4);
                ivmine.setBackgroundResource(R.mipmap.icon5);
                setColor();
                tvhome4.setTextColor(Color.parseColor("#ffe53028"));

                // Each time the cart tab is chosen, a ShopBus event is posted after the page
                // switch so that its subscribers can react.
                EventBus.getDefault().post(new ShopBus());
                break;
            case R.id.llmine:
                isHome = false;
                Constants.isShow = false;
                vpFragment.setCurrentItem(4);
                ivhome.setBackgroundResource(R.mipmap.icon1);
                ivhome2.setBackgroundResource(R.mipmap.icon2);
                ivhome3.setBackgroundResource(R.mipmap.icon3);
                ivhome4.setBackgroundResource(R.mipmap.icon4);
                ivmine.setBackgroundResource(R.mipmap.iconp5);
                setColor();
                tvhome5.setTextColor(Color.parseColor("#ffe53028"));
                break;
        }
    }

    /**
     * Resets all five labels to gray; every caller then sets the selected label to the highlight
     * color.
     */
    private void setColor() {
        tvhome1.setTextColor(Color.parseColor("#999999"));
        tvhome2.setTextColor(Color.parseColor("#999999"));
        tvhome3.setTextColor(Color.parseColor("#999999"));
        tvhome4.setTextColor(Color.parseColor("#999999"));
        tvhome5.setTextColor(Color.parseColor("#999999"));

    }

    /**
     * Requests the page data for pagecode "HomeDialog" with the progress dialog shown, and hides
     * it on failure or reply.
     */
    private void getHomeAd() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("_action", "getpagedata");
            jsonObject.addProperty("appcode", "QINDD");
            jsonObject.addProperty("pagecode", "HomeDialog");
            jsonObject.addProperty("appchannel", Constants.get_app_channel(MainActivity.this));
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


            // Encryption sits inside the outer try, so a failure there leaves params empty and the
            // POST goes out without "data".
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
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
                String depsw = null;
                try {
                    depsw = DesUtil.decrypt(response);
                    TabHomeBean regiestBean = new Gson().fromJson(depsw, TabHomeBean.class);
                    int error = regiestBean.getError();
                    if (error == 0) {
                        // A reply with error 0 but an empty zones list shows no dialog. A null
                        // data or zones field throws a NullPointerException that the catch
                        // absorbs, so no dialog is shown either.
                        if (regiestBean.getData().getZones().size()>0) {
                            MainAdDialog mainAdDialog=new MainAdDialog(MainActivity.this,regiestBean);
                            mainAdDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
