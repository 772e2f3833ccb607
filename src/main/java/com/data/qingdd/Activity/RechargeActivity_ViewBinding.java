/*
 * Connects the recharge screen's layout views to the fields of a RechargeActivity and sends clicks
 * on three of them to its onViewClicked(View) method. The constructor finds each id under a root
 * view, casts it to the field's type and stores it. For inDetail, llChange and BtnBuy it also
 * keeps the view and sets a debouncing click listener. unbind() reverses all of this once: it
 * clears the fields, removes the listeners and drops the stored views, so the activity no longer
 * holds its views.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private RechargeActivity target;
  private View viewInDetail;
  private View viewLlChange;
  private View viewBtnBuy;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    // Fails if the id is missing, and the description string names the field and method in the
    // error message; castView then checks that the view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.inDetail, "field 'inDetail' and method 'onViewClicked'");
    target.inDetail = Utils.castView(view, R.id.inDetail, "field 'inDetail'", ImageView.class);
    // Kept only so unbind() can remove this listener later.
    viewInDetail = view;
    // The debouncing listener ignores fast repeat clicks, and the view is passed on so the
    // activity's switch can tell the three clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field mbanner is bound to the ivAd id, so layout and field names differ here.
    target.mbanner = Utils.findRequiredViewAsType(source, R.id.ivAd, "field 'mbanner'", Banner.class);
    target.rvGr = Utils.findRequiredViewAsType(source, R.id.rvGr, "field 'rvGr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llChange, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.llChange, "field 'llChange'", LinearLayout.class);
    viewLlChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPay = Utils.findRequiredViewAsType(source, R.id.ivPay, "field 'ivPay'", ImageView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BtnBuy, "field 'BtnBuy' and method 'onViewClicked'");
    target.BtnBuy = Utils.castView(view, R.id.BtnBuy, "field 'BtnBuy'", QMUIRoundButton.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMag = Utils.findRequiredViewAsType(source, R.id.rvMag, "field 'rvMag'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Clearing the target first makes any later call fail at this check instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.tvCoin = null;
    target.inDetail = null;
    target.mbanner = null;
    target.rvGr = null;
    target.llChange = null;
    target.ivPay = null;
    target.tvPay = null;
    target.BtnBuy = null;
    target.rvMag = null;

    // Removing the listener also drops the listener's captured reference to the activity.
    viewInDetail.setOnClickListener(null);
    viewInDetail = null;
    viewLlChange.setOnClickListener(null);
    viewLlChange = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
  }
}
