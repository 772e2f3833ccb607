/*
 * Binds ChoiceHeadActivity's tpBar and rvHead by id, failing with the field name in the message if
 * a view is missing or has the wrong type. unbind clears both fields and works only once; a second
 * call throws IllegalStateException.
 */
package com.data.qingdd.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;

public class ChoiceHeadActivity_ViewBinding implements Unbinder {
  private ChoiceHeadActivity target;

  public ChoiceHeadActivity_ViewBinding(ChoiceHeadActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceHeadActivity_ViewBinding(ChoiceHeadActivity target, View source) {
    this.target = target;

    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rvHead, "field 'rvHead'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoiceHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.rvHead = null;
  }
}
