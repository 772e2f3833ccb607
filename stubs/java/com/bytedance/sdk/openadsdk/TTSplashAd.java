// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no reachable repository
// serves. There is no ad here: a splash request is answered with SplashAdListener.onError.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded splash ad (never handed out here). */
public interface TTSplashAd {
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
