/*
 * Binds the title bar, list and refresh layout into the activity's fields. None of them gets a
 * click listener, so unbind only nulls the fields. A view that is missing from the layout or has
 * another type makes binding fail at once.
 */
package com.data.qingdd.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VaryActivity_ViewBinding implements Unbinder {
  private VaryActivity target;

  public VaryActivity_ViewBinding(VaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VaryActivity_ViewBinding(VaryActivity target, View source) {
    this.target = target;

    // The activity's title bar field is named tp_bar here, not tpBar as on the other screens.
    target.tp_bar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tp_bar'", TopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tp_bar = null;
    target.rvList = null;
    target.refresh = null;
  }
}
