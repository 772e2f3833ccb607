/*
 * Sets up process-wide services when the app starts and keeps static handles to the application.
 * attachBaseContext installs MultiDex before anything else runs. onCreate then initialises toasts,
 * records the application context and instance, and prepares the OkHttp client through
 * RequestUtil. The ad SDK and one-key login are set up only when initTTAdSdk or initOneKeyLogin is
 * called.
 */
package com.data.qingdd;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.data.qingdd.okhttp.RequestUtil;
import com.hjq.toast.ToastUtils;

public class MyApplication extends Application {
    private static final String APP_ID = "YOUR_TT_AD_APP_ID";
    /**
     * Assigned in onCreate, so getContext returns null if read before the application has been
     * created.
     */
    private static Context mContext;
    private static MyApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, ahead of onCreate, so classes kept in secondary dex files can
        // be loaded by the setup code that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        mContext = getApplicationContext();
        instance = this;
        RequestUtil.initOkHttp(this);
    }

    /**
     * asyncInit is passed straight into the SDK config, choosing between synchronous and
     * asynchronous setup.
     */
    public void initTTAdSdk(boolean asyncInit) {
        TTAdSdk.init(getApplicationContext(),
                new TTAdConfig.Builder()
                        .appId(APP_ID)
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName("APP测试媒体")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true)
                        .directDownloadNetworkType(4) //允许直接下载的网络状态
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .asyncInit(asyncInit)
                        .build());
    }

    public void initOneKeyLogin() {
        OneKeyLoginManager.getInstance().setDebug(true);
        // The init result listener ignores the code and result it receives.
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {

            }
        });
    }


    public void initUM() {

    }

    /**
     * Returns the application context rather than an activity, so the reference outlives any
     * single screen.
     */
    public static Context getContext() {
        return mContext;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
