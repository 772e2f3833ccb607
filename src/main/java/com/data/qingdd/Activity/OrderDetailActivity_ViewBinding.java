/*
 * Butter Knife binder for OrderDetailActivity: it finds the order-detail views in the activity's
 * decor view, or in the given source view, and assigns each one to the matching activity field.
 * The cancel and buy buttons send clicks to onViewClicked. The logistics, comment, confirm and
 * delete buttons send clicks to onViewClicked2. Each button view is also kept in a field of this
 * binder so that unbind can remove its listener along with clearing the activity fields.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners; the activity's own
   * button fields are set to null before the listeners are removed.
   */
  private View cancelClickView;
  private View buyClickView;
  private View commentClickView;
  private View logisticsClickView;
  private View confirmClickView;
  private View deleteClickView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails here instead of leaving a
   * null field.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvPeiStatus = Utils.findRequiredViewAsType(source, R.id.tvPeiStatus, "field 'tvPeiStatus'", TextView.class);
    target.tvPeiTime = Utils.findRequiredViewAsType(source, R.id.tvPeiTime, "field 'tvPeiTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rvOrderList, "field 'rvOrderList'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tvFree, "field 'tvFree'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvOrderID = Utils.findRequiredViewAsType(source, R.id.tvOrderID, "field 'tvOrderID'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tvFinishTime, "field 'tvFinishTime'", TextView.class);
    // The raw view is found first so it can be both cast for the field and kept as a click target.
    view = Utils.findRequiredView(source, R.id.BtnCancel, "field 'BtnCancel' and method 'onViewClicked'");
    target.BtnCancel = Utils.castView(view, R.id.BtnCancel, "field 'BtnCancel'", QMUIRoundButton.class);
    cancelClickView = view;
    // A debouncing listener ignores a click that comes too soon after the one before it, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnBuy, "field 'BtnBuy' and method 'onViewClicked'");
    target.BtnBuy = Utils.castView(view, R.id.BtnBuy, "field 'BtnBuy'", QMUIRoundButton.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the buttons go to onViewClicked2, which must therefore handle the logistics,
    // comment, confirm and delete ids.
    view = Utils.findRequiredView(source, R.id.BtnLogistics, "field 'BtnLogistics' and method 'onViewClicked2'");
    target.BtnLogistics = Utils.castView(view, R.id.BtnLogistics, "field 'BtnLogistics'", QMUIRoundButton.class);
    logisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnComment, "field 'BtnComment' and method 'onViewClicked2'");
    target.BtnComment = Utils.castView(view, R.id.BtnComment, "field 'BtnComment'", QMUIRoundButton.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnConfirm, "field 'BtnConfirm' and method 'onViewClicked2'");
    target.BtnConfirm = Utils.castView(view, R.id.BtnConfirm, "field 'BtnConfirm'", QMUIRoundButton.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnDelete, "field 'BtnDelete' and method 'onViewClicked2'");
    target.BtnDelete = Utils.castView(view, R.id.BtnDelete, "field 'BtnDelete'", QMUIRoundButton.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2(clicked);
      }
    });
    // The logistics layout is bound after the buttons; it has no click handler.
    target.llWuLiu = Utils.findRequiredViewAsType(source, R.id.llWuLiu, "field 'llWuLiu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvPeiStatus = null;
    target.tvPeiTime = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.rvOrderList = null;
    target.tvPrice = null;
    target.tvFree = null;
    target.tvCoupon = null;
    target.tvCoin = null;
    target.tvTotal = null;
    target.tvOrderID = null;
    target.tvCreateTime = null;
    target.tvPayTime = null;
    target.tvFinishTime = null;
    target.BtnCancel = null;
    target.BtnBuy = null;
    target.BtnLogistics = null;
    target.BtnComment = null;
    target.BtnConfirm = null;
    target.BtnDelete = null;
    target.llWuLiu = null;

    // Removing the listeners drops the references back to the activity that the listeners hold,
    // and nulling the fields stops this binder from holding the views.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    logisticsClickView.setOnClickListener(null);
    logisticsClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
