// Stand-in for ShareSDK (cn.sharesdk), which no reachable repository serves. There is no share
// or social-login client here: user-info requests end in onError, shares are cancelled.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
