// Stand-in for ShareSDK (cn.sharesdk), which no reachable repository serves. There is no share
// or social-login client here: user-info requests end in onError, shares are cancelled.
package cn.sharesdk.framework;

import android.app.Activity;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setActivity(Activity activity) {
    }
}
