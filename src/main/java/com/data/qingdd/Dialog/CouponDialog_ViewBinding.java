/*
 * Binds a CouponDialog to its layout. rvCoupon is looked up as a plain field, while cb_store,
 * ivColse and llNo are looked up, cast, and given debounced click listeners that call the dialog's
 * onViewClicked with the tapped view. The three clickable views are kept so unbind can remove
 * their listeners. Binding must run after the dialog's content view is set, and unbind may run
 * only once.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View cbStoreView;

  private View ivColseView;

  private View llNoView;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target) {
    // Searches the whole dialog hierarchy, starting from the decor view of its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_store, "field 'cbStore' and method 'onViewClicked'");
    target.cbStore = Utils.castView(view, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    cbStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no listener here; item and child clicks are handled by the adapter that the
    // dialog sets up in onCreate.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivColse, "field 'ivColse' and method 'onViewClicked'");
    target.ivColse = Utils.castView(view, R.id.ivColse, "field 'ivColse'", ImageView.class);
    ivColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNo, "field 'llNo' and method 'onViewClicked'");
    target.llNo = Utils.castView(view, R.id.llNo, "field 'llNo'", LinearLayout.class);
    llNoView = view;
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
    CouponDialog target = this.target;
    // A second unbind fails here, before the view fields that were set to null could be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbStore = null;
    target.rvCoupon = null;
    target.ivColse = null;
    target.llNo = null;

    // Removing each listener drops its captured reference to the dialog.
    cbStoreView.setOnClickListener(null);
    cbStoreView = null;
    ivColseView.setOnClickListener(null);
    ivColseView = null;
    llNoView.setOnClickListener(null);
    llNoView = null;
  }
}
