/*
 * Binds ShopCartFragment's views to its fields by resource id and wires four of them to its
 * handlers, in the ButterKnife style. The constructor does every lookup and fails on a missing id
 * or a wrong type. unbind nulls the fragment's fields and detaches the four saved listeners, and
 * it works only once.
 */
package com.data.qingdd.Fragmnet;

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

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  private View tvEditView;

  private View btnDeleteView;

  private View btnShopView;

  private View cbStoreView;

  /**
   * Each clickable view goes to its own no-argument handler, so none of them needs the tapped
   * view. tvEdit goes to edit, BtnDelete to BtnDelete, BtnShop to onViewClicked and cbStore to
   * selectAlls.
   */
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'edit'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.rvShop = Utils.findRequiredViewAsType(source, R.id.rvShop, "field 'rvShop'", RecyclerView.class);
    target.rvGuess = Utils.findRequiredViewAsType(source, R.id.rvGuess, "field 'rvGuess'", RecyclerView.class);
    target.llGou = Utils.findRequiredViewAsType(source, R.id.llGou, "field 'llGou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.BtnDelete, "field 'BtnDelete' and method 'BtnDelete'");
    target.BtnDelete = Utils.castView(view, R.id.BtnDelete, "field 'BtnDelete'", QMUIRoundButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnShop, "field 'BtnShop' and method 'onViewClicked'");
    target.BtnShop = Utils.castView(view, R.id.BtnShop, "field 'BtnShop'", QMUIRoundButton.class);
    btnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The layout id cb_store maps to the field cbStore. A plain click listener is used, and a
    // CheckBox toggles its own checked state during the click before listeners run, so selectAlls
    // sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_store, "field 'cbStore' and method 'selectAlls'");
    target.cbStore = Utils.castView(view, R.id.cb_store, "field 'cbStore'", CheckBox.class);
    cbStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAlls();
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  /**
   * Throws if the bindings were already cleared. Otherwise it nulls the fragment's twelve view
   * fields, then detaches and drops the four saved listener views.
   */
  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.tvEdit = null;
    target.rvShop = null;
    target.rvGuess = null;
    target.llGou = null;
    target.BtnDelete = null;
    target.BtnShop = null;
    target.cbStore = null;
    target.llTop = null;
    target.llPrice = null;
    target.tvTotalPrice = null;
    target.refresh = null;

    // Listeners are removed through the saved views, because the fragment's fields for them were
    // just nulled.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnShopView.setOnClickListener(null);
    btnShopView = null;
    cbStoreView.setOnClickListener(null);
    cbStoreView = null;
  }
}
