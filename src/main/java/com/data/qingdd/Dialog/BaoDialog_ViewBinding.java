/*
 * Fills BaoDialog's annotated fields from views in its layout and routes BtnBuy taps to
 * onViewClicked. The one-argument constructor searches the dialog's decor view. unbind clears the
 * fields and the listener and is valid only once.
 */
package com.data.qingdd.Dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class BaoDialog_ViewBinding implements Unbinder {
  private BaoDialog target;

  private View btnBuyView;

  public BaoDialog_ViewBinding(BaoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoDialog_ViewBinding(final BaoDialog target, View source) {
    this.target = target;

    target.RvDis = Utils.findRequiredViewAsType(source, R.id.RvDis, "field 'RvDis'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.BtnBuy, "field 'BtnBuy' and method 'onViewClicked'");
    target.BtnBuy = Utils.castView(view, R.id.BtnBuy, "field 'BtnBuy'", QMUIRoundButton.class);
    // The raw view is kept so unbind can detach its listener.
    btnBuyView = view;
    // The debouncing listener ignores rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaoDialog target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RvDis = null;
    target.BtnBuy = null;

    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
