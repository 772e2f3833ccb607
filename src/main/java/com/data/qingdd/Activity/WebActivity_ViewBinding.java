/*
 * Binds the title bar and the web view into the activity, using its decor view when no source is
 * given. Unbind clears both fields. A missing view fails at bind time.
 */
package com.data.qingdd.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.ycbjie.webviewlib.X5WvWebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", X5WvWebView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Unbind may run only once, and the second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.webView = null;
  }
}
