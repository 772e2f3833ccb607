// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no reachable repository
// serves. There is no ad here: a splash request is answered with SplashAdListener.onError.
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for (nothing reads it here). */
public class AdSlot {

    public static class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
