// Stand-in for YCWebView (com.ycbjie.webviewlib, built on Tencent's X5 kernel): a plain android.webkit.WebView.
// JavaScript is on, as in the library, because the goods-detail HTML the app loads carries a script.
package com.ycbjie.webviewlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class X5WvWebView extends WebView {

    public X5WvWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WvWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
