// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no reachable repository
// serves. There is no ad here: a splash request is answered with SplashAdListener.onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** Every splash request fails on the main thread: there is no ad to show. */
    private static final TTAdManager AD_MANAGER = context -> (adSlot, listener, timeout) ->
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "no ad"));

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
