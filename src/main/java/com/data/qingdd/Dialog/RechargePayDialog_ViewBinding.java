/*
 * Binds RechargePayDialog's views by looking each id up in a root view and casting it into the
 * dialog's package-visible fields. Every clickable id also gets a listener that forwards to
 * onViewClicked. The clicked views are kept in their own fields so that unbind can detach the
 * listeners after clearing the dialog's fields. A lookup fails with an exception if the layout
 * lacks an id or the view has another type.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RechargePayDialog_ViewBinding implements Unbinder {
  private RechargePayDialog target;

  /**
   * These references exist only so that unbind can remove each listener; llre has one here even
   * though the dialog has no field for it.
   */
  private View ivCloseClick;

  private View cb1Click;

  private View cb2Click;

  private View benSubClick;

  private View llreClick;

  public RechargePayDialog_ViewBinding(RechargePayDialog target) {
    // Uses the window's decor view as the root, so the dialog's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public RechargePayDialog_ViewBinding(final RechargePayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; castView then checks that the view really is
    // an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on submit does not
    // post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvRe1 = Utils.findRequiredViewAsType(source, R.id.tvRe1, "field 'tvRe1'", TextView.class);
    target.tvRe2 = Utils.findRequiredViewAsType(source, R.id.tvRe2, "field 'tvRe2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onViewClicked'");
    target.cb1 = Utils.castView(view, R.id.cb1, "field 'cb1'", CheckBox.class);
    cb1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onViewClicked'");
    target.cb2 = Utils.castView(view, R.id.cb2, "field 'cb2'", CheckBox.class);
    cb2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.benSub, "field 'benSub' and method 'onViewClicked'");
    target.benSub = Utils.castView(view, R.id.benSub, "field 'benSub'", QMUIRoundButton.class);
    benSubClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llre is looked up only to attach a click listener; its view is never stored in the dialog.
    view = Utils.findRequiredView(source, R.id.llre, "method 'onViewClicked'");
    llreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargePayDialog target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvAmount = null;
    target.tvRe1 = null;
    target.tvRe2 = null;
    target.cb1 = null;
    target.tvPayAmount = null;
    target.cb2 = null;
    target.benSub = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the dialog.
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    cb1Click.setOnClickListener(null);
    cb1Click = null;
    cb2Click.setOnClickListener(null);
    cb2Click = null;
    benSubClick.setOnClickListener(null);
    benSubClick = null;
    llreClick.setOnClickListener(null);
    llreClick = null;
  }
}
