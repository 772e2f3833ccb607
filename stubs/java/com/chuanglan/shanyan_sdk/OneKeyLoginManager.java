// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), which no reachable
// repository serves. There is no operator sign-in here: every step reports failure, so the user
// logs in by SMS code.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Reported for every step (the app reads 1000 as success). */
    private static final int FAILED = 1023;
    private static final String NO_OPERATOR_LOGIN = "{\"message\":\"one-key login is not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        mainHandler.post(() -> listener.getInitStatus(FAILED, NO_OPERATOR_LOGIN));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        mainHandler.post(() -> listener.getPhoneInfoStatus(FAILED, NO_OPERATOR_LOGIN));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /** Opens no authorisation page: both listeners hear the failure. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener, OneKeyLoginListener oneKeyLoginListener) {
        mainHandler.post(() -> {
            openLoginAuthListener.getOpenLoginAuthStatus(FAILED, NO_OPERATOR_LOGIN);
            oneKeyLoginListener.getOneKeyLoginStatus(FAILED, NO_OPERATOR_LOGIN);
        });
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
