/*
 * Looks up ComDetailActivity's seven bound views by id under the given root and casts each to its
 * field's type. If a view is missing or of a different type, it fails with the field name in the
 * message. unbind drops the target and then nulls every field. It works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.StarBarView;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class ComDetailActivity_ViewBinding implements Unbinder {
  private ComDetailActivity target;

  public ComDetailActivity_ViewBinding(ComDetailActivity target) {
    // The one-argument form searches the activity's whole window via its decor view, so a binding
    // made before the content view is set fails on the first required lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ComDetailActivity_ViewBinding(ComDetailActivity target, View source) {
    this.target = target;

    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.sbvStarbar = Utils.findRequiredViewAsType(source, R.id.sbv_starbar, "field 'sbvStarbar'", StarBarView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", QMUIRoundLinearLayout.class);
    target.sbvStarbar2 = Utils.findRequiredViewAsType(source, R.id.sbv_starbar2, "field 'sbvStarbar2'", StarBarView.class);
    target.sbvStarbar3 = Utils.findRequiredViewAsType(source, R.id.sbv_starbar3, "field 'sbvStarbar3'", StarBarView.class);
  }

  @Override
  public void unbind() {
    ComDetailActivity target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.ivGoods = null;
    target.sbvStarbar = null;
    target.etContent = null;
    target.llImg = null;
    target.sbvStarbar2 = null;
    target.sbvStarbar3 = null;
  }
}
