// Stand-in for ShareSDK (cn.sharesdk), which no reachable repository serves. There is no share
// or social-login client here: user-info requests end in onError, shares are cancelled.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/** One share or sign-in platform, by name (Wechat.NAME, QQ.NAME, ...). */
public class Platform {
    private static final int ACTION_SHOW_USER = 1;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Asks the platform's client for the signed-in user; no client is installed. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, ACTION_SHOW_USER, new IllegalStateException("no " + name + " client installed"));
            }
        });
    }

    public PlatformDb getDb() {
        return db;
    }
}
