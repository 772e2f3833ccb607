/*
 * Binds the pay result screen's views into the activity. Clicks on both round buttons go to one
 * onViewClicked handler, which receives the clicked view and can tell the buttons apart by id. The
 * button views are kept in fields so unbind can detach their listeners after it clears the
 * activity's references. Unbind may run only once.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Held only so unbind can remove the click listener, since the activity's own field is nulled
   * before that.
   */
  private View BtnBuyView;
  private View BtnViewView;

  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.ivPaystatus = Utils.findRequiredViewAsType(source, R.id.ivPaystatus, "field 'ivPaystatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    // Looked up as a plain View first because it has two uses: it is cast into the activity's
    // field and it gets a click listener.
    view = Utils.findRequiredView(source, R.id.BtnBuy, "field 'BtnBuy' and method 'onViewClicked'");
    target.BtnBuy = Utils.castView(view, R.id.BtnBuy, "field 'BtnBuy'", QMUIRoundButton.class);
    BtnBuyView = view;
    // The listener is debounced, so a quick second tap is dropped instead of calling onViewClicked
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnView, "field 'BtnView' and method 'onViewClicked'");
    target.BtnView = Utils.castView(view, R.id.BtnView, "field 'BtnView'", QMUIRoundButton.class);
    BtnViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rvGuess, "field 'rvGuess'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.ivPaystatus = null;
    target.tvStatus = null;
    target.tvDes = null;
    target.BtnBuy = null;
    target.BtnView = null;
    target.rvGuess = null;

    // Detaching the listeners releases the anonymous classes, which capture the activity.
    BtnBuyView.setOnClickListener(null);
    BtnBuyView = null;
    BtnViewView.setOnClickListener(null);
    BtnViewView = null;
  }
}
