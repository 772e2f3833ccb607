// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no reachable repository
// serves. There is no ad here: a splash request is answered with SplashAdListener.onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
