// Stand-in for ShareSDK (cn.sharesdk), which no reachable repository serves. There is no share
// or social-login client here: user-info requests end in onError, shares are cancelled.
package cn.sharesdk.framework;

/** What a platform knows of its signed-in user: nothing, since no one signs in here. */
public class PlatformDb {

    /** The user's data as JSON. */
    public String exportData() {
        return "{}";
    }
}
