/*
 * Loads the url extra in a web view and shows the title extra in the title bar. The web view is
 * destroyed when the activity ends.
 */
package com.data.qingdd.Activity;

import butterknife.BindView;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.ycbjie.webviewlib.X5WvWebView;

/**
 * 网页：extra url 与 title
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.web_view)
    X5WvWebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void init() {
        tpBar.setTitle(getIntent().getStringExtra("title"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        // Destroyed before the superclass teardown runs, and only when the field was bound.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
