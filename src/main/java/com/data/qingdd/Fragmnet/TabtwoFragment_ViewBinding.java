/*
 * Binds TabtwoFragment's top bar, coupon list and refresh layout by id, with no click listeners,
 * and sets those three fields back to null on unbind.
 */
package com.data.qingdd.Fragmnet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabtwoFragment_ViewBinding implements Unbinder {
  private TabtwoFragment target;

  public TabtwoFragment_ViewBinding(TabtwoFragment target, View source) {
    this.target = target;

    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabtwoFragment target = this.target;
    // Calling unbind a second time finds target null and throws IllegalStateException, so bindings
    // can only be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.rvCoupon = null;
    target.refresh = null;
  }
}
