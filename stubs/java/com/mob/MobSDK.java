// Stand-in for MobSDK (com.mob), the base of ShareSDK, which no reachable repository serves.
// It keeps nothing: there is no share or social-login service here.
package com.mob;

import android.content.Context;

public class MobSDK {

    /** The application the SDK runs in: none, as nothing initialises it here. */
    public static Context getContext() {
        return null;
    }

    /** The user's answer to the privacy policy, with what the app allows to be collected. */
    public static void submitPolicyGrantResult(MobCustomController controller, boolean granted) {
    }
}
