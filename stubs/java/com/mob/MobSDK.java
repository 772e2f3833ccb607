// Stand-in for MobSDK (com.mob), the base of ShareSDK, which no reachable repository serves.
// It keeps nothing: there is no share or social-login service here.
package com.mob;

import android.content.Context;

public class MobSDK {

    /** The application the SDK runs in. */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The user's answer to the privacy policy, with what the app allows to be collected. */
    public static void submitPolicyGrantResult(MobCustomController controller, boolean granted) {
    }
}
