/*
 * Binds PayActivity's views from a root view and connects its click handlers, following the
 * @BindView and @OnClick annotations. Every clickable view is stored in a field so that unbind can
 * remove its listener later. All click handlers go to the single onViewClicked method, which
 * switches on the view id.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Keeps the target activity until unbind sets it to null; that null also marks the binding as
 * already cleared.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View llweiView;
  private View llAliView;
  private View llmaView;
  private View BtnConfirmView;
  private View cb1View;
  private View cb2View;

  /**
   * Uses the window's decor view as the root, so lookups cover the activity's whole content.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once if the id is missing from the layout, and the quoted
   * description names the field in that error. Fields are written straight into the target, so it
   * must be the activity whose layout is already set.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llwei, "field 'llwei' and method 'onViewClicked'");
    target.llwei = Utils.castView(view, R.id.llwei, "field 'llwei'", LinearLayout.class);
    llweiView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on confirm leads to a
    // single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAli, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.llAli, "field 'llAli'", LinearLayout.class);
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llma, "field 'llma' and method 'onViewClicked'");
    target.llma = Utils.castView(view, R.id.llma, "field 'llma'", LinearLayout.class);
    llmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.llCode, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.BtnConfirm, "field 'BtnConfirm' and method 'onViewClicked'");
    target.BtnConfirm = Utils.castView(view, R.id.BtnConfirm, "field 'BtnConfirm'", QMUIRoundButton.class);
    BtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onViewClicked'");
    target.cb1 = Utils.castView(view, R.id.cb1, "field 'cb1'", CheckBox.class);
    cb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onViewClicked'");
    target.cb2 = Utils.castView(view, R.id.cb2, "field 'cb2'", CheckBox.class);
    cb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb3 is bound only as a field and gets no listener, so onViewClicked never receives its id.
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
  }

  /**
   * A second call throws IllegalStateException. The call clears every view field on the activity
   * and detaches each listener, so no bound view keeps a reference to the activity.
   */
  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.tvPrice = null;
    target.llwei = null;
    target.llAli = null;
    target.llma = null;
    target.ivCode = null;
    target.llCode = null;
    target.BtnConfirm = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;

    llweiView.setOnClickListener(null);
    llweiView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    llmaView.setOnClickListener(null);
    llmaView = null;
    BtnConfirmView.setOnClickListener(null);
    BtnConfirmView = null;
    cb1View.setOnClickListener(null);
    cb1View = null;
    cb2View.setOnClickListener(null);
    cb2View = null;
  }
}
