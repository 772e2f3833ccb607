/*
 * Binds MyAddressListActivity's top bar, list and add button by id into its fields and routes
 * add-button clicks to onViewClicked. unbind clears the fields and removes that listener. Row
 * clicks are not wired here; the activity sets them on its adapter.
 */
package com.data.qingdd.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MyAddressListActivity_ViewBinding implements Unbinder {
  private MyAddressListActivity target;
  private View viewBtnAdd;

  public MyAddressListActivity_ViewBinding(MyAddressListActivity target) {
    // The one-argument constructor uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressListActivity_ViewBinding(final MyAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    // The error text names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", QMUIRoundButton.class);
    viewBtnAdd = view;
    // The debounced listener ignores a repeat tap until the first one has been handled, so one
    // fast double tap does not open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, matching the activity's signature; the clicked view
        // is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyAddressListActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.rvList = null;
    target.btnAdd = null;

    // The listener is removed as well as the field, so the button no longer holds the activity
    // through target.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
