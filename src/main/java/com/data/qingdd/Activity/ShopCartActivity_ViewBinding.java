/*
 * Binds the shopping cart screen's views into the activity and maps four clickable views to four
 * different handlers. The store check box goes to selectAlls, the edit text to edit, the shop
 * button to onViewClicked and the delete button to BtnDelete, and none of these handlers receives
 * the clicked view. The other views, such as the refresh layout and both lists, are bound without
 * listeners. The clicked views are kept here so unbind can detach their listeners after it clears
 * the activity's twelve fields.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  /**
   * Views whose listeners unbind must remove.
   */
  private View cbStoreView;
  private View tvEditView;
  private View BtnShopView;
  private View BtnDeleteView;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rvShop, "field 'rvShop'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    // A click listener, not a checked-change listener, drives selectAlls, so setting the checked
    // state in code does not call it.
    view = Utils.findRequiredView(source, R.id.cb_store, "field 'cbStore' and method 'selectAlls'");
    target.cbStore = Utils.castView(view, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    cbStoreView = view;
    // The listener is debounced, so rapid repeat taps run selectAlls only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAlls();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'edit'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    // Its handler is the no-argument onViewClicked, unlike the screens that pass the clicked view.
    view = Utils.findRequiredView(source, R.id.BtnShop, "field 'BtnShop' and method 'onViewClicked'");
    target.BtnShop = Utils.castView(view, R.id.BtnShop, "field 'BtnShop'", QMUIRoundButton.class);
    BtnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The delete button's field and its handler share the name BtnDelete.
    view = Utils.findRequiredView(source, R.id.BtnDelete, "field 'BtnDelete' and method 'BtnDelete'");
    target.BtnDelete = Utils.castView(view, R.id.BtnDelete, "field 'BtnDelete'", QMUIRoundButton.class);
    BtnDeleteView = view;
    // The listener is debounced, so a quick double tap calls BtnDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnDelete();
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rvGuess, "field 'rvGuess'", RecyclerView.class);
    target.llGou = Utils.findRequiredViewAsType(source, R.id.llGou, "field 'llGou'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // A second unbind throws here instead of failing on listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.rvShop = null;
    target.refresh = null;
    target.llTop = null;
    target.tvTotalPrice = null;
    target.cbStore = null;
    target.tvEdit = null;
    target.BtnShop = null;
    target.BtnDelete = null;
    target.llPrice = null;
    target.rvGuess = null;
    target.llGou = null;

    // Each saved view drops its listener, which holds the activity, so the activity can be
    // released.
    cbStoreView.setOnClickListener(null);
    cbStoreView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    BtnShopView.setOnClickListener(null);
    BtnShopView = null;
    BtnDeleteView.setOnClickListener(null);
    BtnDeleteView = null;
  }
}
