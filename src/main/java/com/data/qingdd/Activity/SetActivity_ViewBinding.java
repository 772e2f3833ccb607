/*
 * Binds the settings screen's title bar, four rows and logout button into the activity. Clicks on
 * all five clickable views go to onViewClicked with the clicked view, where a switch on the id
 * picks the action. Each clickable view is also held in its own field so unbind can detach its
 * listener. The constructor that takes only the activity searches its decor view, and every lookup
 * fails at once if the id is absent or the view has another type.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;
  /**
   * Kept only so unbind can remove each click listener.
   */
  private View viewLlXinxi;
  private View viewLlXieyi;
  private View viewLlYinsi;
  private View viewLlRemove;
  private View viewBtnOut;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is bound but gets no listener.
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    // Found as a plain View so it can both be cast into the field and be given a listener.
    view = Utils.findRequiredView(source, R.id.llXinxi, "field 'llXinxi' and method 'onViewClicked'");
    target.llXinxi = Utils.castView(view, R.id.llXinxi, "field 'llXinxi'", LinearLayout.class);
    viewLlXinxi = view;
    // The listener is debounced, so a fast double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llXieyi, "field 'llXieyi' and method 'onViewClicked'");
    target.llXieyi = Utils.castView(view, R.id.llXieyi, "field 'llXieyi'", LinearLayout.class);
    viewLlXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llYinsi, "field 'llYinsi' and method 'onViewClicked'");
    target.llYinsi = Utils.castView(view, R.id.llYinsi, "field 'llYinsi'", LinearLayout.class);
    viewLlYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRemove, "field 'llRemove' and method 'onViewClicked'");
    target.llRemove = Utils.castView(view, R.id.llRemove, "field 'llRemove'", LinearLayout.class);
    viewLlRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onViewClicked'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", QMUIRoundButton.class);
    viewBtnOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit listener fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.llXinxi = null;
    target.llXieyi = null;
    target.llYinsi = null;
    target.llRemove = null;
    target.btnOut = null;

    // Removing the listeners frees the anonymous classes that capture the activity.
    viewLlXinxi.setOnClickListener(null);
    viewLlXinxi = null;
    viewLlXieyi.setOnClickListener(null);
    viewLlXieyi = null;
    viewLlYinsi.setOnClickListener(null);
    viewLlYinsi = null;
    viewLlRemove.setOnClickListener(null);
    viewLlRemove = null;
    viewBtnOut.setOnClickListener(null);
    viewBtnOut = null;
  }
}
