/*
 * Binds a CoinDialog to its layout. Three text views are looked up as fields, while the close icon
 * and the check box also get debounced listeners that forward to the dialog's onViewClicked. The
 * two clickable views are kept so unbind can detach their listeners. unbind may be called once,
 * after which the dialog's view fields are null.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class CoinDialog_ViewBinding implements Unbinder {
  private CoinDialog target;

  private View ivColseView;

  private View cbStoreView;

  @UiThread
  public CoinDialog_ViewBinding(CoinDialog target) {
    // Uses the decor view of the dialog's window as the search root, so the content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinDialog_ViewBinding(final CoinDialog target, View source) {
    this.target = target;

    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivColse, "field 'ivColse' and method 'onViewClicked'");
    target.ivColse = Utils.castView(view, R.id.ivColse, "field 'ivColse'", ImageView.class);
    ivColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiMoney = Utils.findRequiredViewAsType(source, R.id.tvDiMoney, "field 'tvDiMoney'", TextView.class);
    target.tvDi = Utils.findRequiredViewAsType(source, R.id.tvDi, "field 'tvDi'", TextView.class);
    // The field is cbStore but the id is cb_store; the description string names the field so an
    // error message points at it.
    view = Utils.findRequiredView(source, R.id.cb_store, "field 'cbStore' and method 'onViewClicked'");
    target.cbStore = Utils.castView(view, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    cbStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinDialog target = this.target;
    // A null target means unbind already ran, and the views below are null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.ivColse = null;
    target.tvDiMoney = null;
    target.tvDi = null;
    target.cbStore = null;

    ivColseView.setOnClickListener(null);
    ivColseView = null;
    cbStoreView.setOnClickListener(null);
    cbStoreView = null;
  }
}
