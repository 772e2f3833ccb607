/*
 * Butter Knife binder for NameActivity: it finds the top bar and the nickname field in the
 * activity's decor view and assigns them to its fields. unbind nulls both fields.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;

public class NameActivity_ViewBinding implements Unbinder {
  private NameActivity target;

  public NameActivity_ViewBinding(NameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameActivity_ViewBinding(NameActivity target, View source) {
    this.target = target;

    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
  }

  @Override
  public void unbind() {
    NameActivity target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.etName = null;
  }
}
