/*
 * Connects ComListActivity's tpBar and rvCom fields to their views by ID and clears them again.
 * The one-argument constructor searches the activity's window decor view. findRequiredViewAsType
 * throws if an ID is missing or the view has another type.
 */
package com.data.qingdd.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;

public class ComListActivity_ViewBinding implements Unbinder {
  private ComListActivity target;

  public ComListActivity_ViewBinding(ComListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComListActivity_ViewBinding(ComListActivity target, View source) {
    this.target = target;

    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.rvCom = Utils.findRequiredViewAsType(source, R.id.rvCom, "field 'rvCom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ComListActivity target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.rvCom = null;
  }
}
