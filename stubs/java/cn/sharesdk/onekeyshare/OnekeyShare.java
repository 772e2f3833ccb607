// Stand-in for ShareSDK (cn.sharesdk), which no reachable repository serves. There is no share
// or social-login client here: user-info requests end in onError, shares are cancelled.
package cn.sharesdk.onekeyshare;

import android.content.Context;

/** One share; show() finds no client, so the share is cancelled (the app sets no callback). */
public class OnekeyShare {

    public void setPlatform(String platform) {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void show(Context context) {
    }
}
