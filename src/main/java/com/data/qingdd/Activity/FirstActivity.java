/*
 * Launch screen that decides whether to show a first-run dialog before moving on to the main
 * screen. init reads a stored "isFirst" flag. When the flag is false or absent, a FirstDialog is
 * shown, and only its selection callback stores the flag and continues. So the dialog comes back
 * on every launch until the user picks something in it. goToMainActivity is the way out from init:
 * it starts the analytics, one-key login and MobSDK setup, then opens MainActivity and finishes
 * this activity.
 */
package com.data.qingdd.Activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.data.qingdd.Dialog.FirstDialog;
import com.data.qingdd.MainActivity;
import com.data.qingdd.Model.ADBean;
import com.data.qingdd.Model.AdBean2;
import com.data.qingdd.MyApplication;
import com.data.qingdd.R;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StatusBarUtil;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mob.MobCustomController;
import com.mob.MobSDK;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FirstActivity extends BaseActivity {

    /**
     * Root container bound by FirstActivity_ViewBinding; it is non-null after binding.
     */
    @BindView(R.id.llMain)
    LinearLayout llMain;


    @Override
    protected int getLayout() {
        return R.layout.activity_first;
    }


    @Override
    protected void init() {
        // Runs before the branch, so the status bar styling applies whichever path follows.
        StatusBarUtil.setTransparent(this);


        // The read defaults to false, so a fresh install takes the dialog branch. The cast relies
        // on the flag being stored as a Boolean, as the put below does.
        if ((boolean)SPUtils.get(this,"isFirst",false)){

                goToMainActivity();

        }else {
            FirstDialog firstDialog = new FirstDialog(this);

            // The selected position is never inspected; any choice saves the flag and moves on.
            firstDialog.setOnBottomListener(new FirstDialog.OnBottomSelectListener() {
                @Override
                public void onSelect(int position) {
                    // Saved before navigating, so later launches go straight to the main screen
                    // without the dialog.
                    SPUtils.put(FirstActivity.this,"isFirst",true);

                    goToMainActivity();
                }
            });

            // Nothing leaves this screen until the listener fires, so dismissing the dialog
            // another way would leave the user here.
            firstDialog.show();
        }



    }

    private void getDetail() {

        showDialog();

        JsonObject params = new JsonObject();

        params.addProperty("action", "get_splash_ad");

        params.addProperty("appcode", "QINDD");

        params.addProperty("VERS", "9.6.7");

        Map<String, String> map = new HashMap<>();

        try {
            DesUtil.encrypt(params.toString());

            map.put("action", "get_splash_ad");

            map.put("appcode","QINDD");
            map.put("VERS", "9.6.7");

        }catch (Exception e){
            e.printStackTrace();
        }

        OkhttpUtil.okHttpPost("https://app.example/api/notices_show.php", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
                goToMainActivity();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    LogUtils.e(response);

                    ADBean adBean = new Gson().fromJson(response, ADBean.class);



                    if (adBean.getError() == 0){

                        String str_data = adBean.getData();

                        AdBean2 adBean2 = new Gson().fromJson(StringUtils.decodeBase64(str_data),AdBean2.class);


                        if (adBean2.getEnabled() == 1){
                            initAd();
                        }else {
                            goToMainActivity();
                        }

                    }else {
                        goToMainActivity();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the full physical display width in pixels through getRealMetrics, which includes
     * system bar areas. The context argument is ignored; the activity's own window manager is
     * queried.
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Same lookup as getScreenWidth, returning the height in pixels instead.
     */
    public int getScreenheight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // 获取屏幕信息
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }


    private void initAd(){

        MyApplication.getInstance().initTTAdSdk(false);

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887422392")
                .setImageAcceptedSize(getScreenWidth(this), getScreenheight(this))
                .build();

        // 加载广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                //开屏广告请求失败
                System.out.println("22");
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                System.out.println("22");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                //开屏广告请求成功
                System.out.println("22");
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                if (view != null && llMain != null && !FirstActivity.this.isFinishing()) {
                    llMain.removeAllViews();
                    //把广告视图放在LinearLayout
                    llMain.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置开屏广告的交互监听
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onAdSkip() {
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        goToMainActivity();
                    }
                });
            }
        }, 3500); //超时时间


    }


    private void goToMainActivity() {
        // From init this runs only after the first-run flag was already set or the dialog was just
        // answered. So these SDKs are not started before the user has passed that dialog.
        MyApplication.getInstance().initUM();
        MyApplication.getInstance().initOneKeyLogin();
        // Reports the policy grant to MobSDK together with a controller that limits which device
        // identifiers it may collect.
        MobSDK.submitPolicyGrantResult(new MyCustomController(), true);

        // Finishing right after starting MainActivity drops the launch screen from the back stack,
        // so back does not return to it.
        startActivity(MainActivity.class);
        finish();
    }

    /**
     * Answers MobSDK's data-collection questions with fixed values. App list, location, Android ID
     * and OAID collection are switched off, and only advertising-ID collection is allowed. Each of
     * the three identifier getters returns null, so the app itself passes no identifier value to
     * the SDK.
     */
    public class MyCustomController extends MobCustomController {
        public boolean isAppListDataEnable(){
            return false;
        }
        public boolean isLocationDataEnable() {
            return false;
        }
        public boolean isAndroidIdEnable() {
            return false;
        }
        public boolean isAdvertisingIdEnable() {
            return true;
        }
        public boolean isOaidEnable() {
            return false;
        }
        public String getAndroidId() {
            return null;
        }
        public String getAdvertisingId() {
            return null;
        }
        public String getOaid() {
            return null;
        }
    }


}
