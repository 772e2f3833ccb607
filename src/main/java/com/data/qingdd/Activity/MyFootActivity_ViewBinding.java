/*
 * Connects MyFootActivity's three annotated view fields to views found by id in a root view, and
 * clears them again on unbind.
 */
package com.data.qingdd.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFootActivity_ViewBinding implements Unbinder {
  private MyFootActivity target;

  public MyFootActivity_ViewBinding(MyFootActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyFootActivity_ViewBinding(MyFootActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    MyFootActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.tpBar = null;
  }
}
