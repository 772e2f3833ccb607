/*
 * Connects a BuyDialog to the views in its layout. The constructor looks up nine views by id,
 * writes them into the dialog's fields, and sends clicks on inClose, ivDown and ivUp to the
 * dialog's single onViewClicked handler. Those three clickable views are also kept here so that
 * unbind can detach their listeners. Binding must run after the dialog's content view is set,
 * because every lookup is required. unbind may run only once, and it clears both the dialog's
 * fields and the listeners.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.sku.ShoppingSelectView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class BuyDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding has already been
   * released.
   */
  private BuyDialog target;

  private View inCloseView;

  private View ivDownView;

  private View ivUpView;

  @UiThread
  public BuyDialog_ViewBinding(BuyDialog target) {
    // Uses the decor view of the dialog's window as the root, so ids are searched across the whole
    // dialog hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyDialog_ViewBinding(final BuyDialog target, View source) {
    this.target = target;

    target.inGoods = Utils.findRequiredViewAsType(source, R.id.inGoods, "field 'inGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tvSn, "field 'tvSn'", TextView.class);
    View view;
    // The found view is kept as a plain View both for the typed field and for the listener, so
    // unbind can detach this same instance.
    view = Utils.findRequiredView(source, R.id.inClose, "field 'inClose' and method 'onViewClicked'");
    target.inClose = Utils.castView(view, R.id.inClose, "field 'inClose'", ImageView.class);
    inCloseView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.ivDown, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivUp, "field 'ivUp' and method 'onViewClicked'");
    target.ivUp = Utils.castView(view, R.id.ivUp, "field 'ivUp'", ImageView.class);
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.BtnBuy = Utils.findRequiredViewAsType(source, R.id.BtnBuy, "field 'BtnBuy'", QMUIRoundButton.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", ShoppingSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyDialog target = this.target;
    // A second unbind fails here instead of reaching the view fields below, which were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inGoods = null;
    target.tvPrice = null;
    target.tvSn = null;
    target.inClose = null;
    target.ivDown = null;
    target.tvNum = null;
    target.ivUp = null;
    target.BtnBuy = null;
    target.shop = null;

    inCloseView.setOnClickListener(null);
    inCloseView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
  }
}
