/*
 * Binds the dialog's list and buy button into its fields and sends buy clicks to the dialog's
 * no-argument onViewClicked. The one-argument constructor searches the dialog window's decor view.
 * Unbind clears the fields and removes the button listener, and it fails if called twice.
 */
package com.data.qingdd.Dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class DisDialog_ViewBinding implements Unbinder {
  private DisDialog target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View btnBuyView;

  public DisDialog_ViewBinding(DisDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisDialog_ViewBinding(final DisDialog target, View source) {
    this.target = target;

    View view;
    target.RvDis = Utils.findRequiredViewAsType(source, R.id.RvDis, "field 'RvDis'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.BtnBuy, "field 'BtnBuy' and method 'onViewClicked'");
    target.BtnBuy = Utils.castView(view, R.id.BtnBuy, "field 'BtnBuy'", QMUIRoundButton.class);
    btnBuyView = view;
    // The listener is debounced, so a fast double tap on buy calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DisDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RvDis = null;
    target.BtnBuy = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
