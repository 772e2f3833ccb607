/*
 * Binds TabthreeFragment's views from an inflated layout, routes their clicks, and undoes both on
 * unbind. The constructor looks up each required view by id and stores it in the fragment's
 * fields. It also wraps clicks on ivBack, ivShop, tvHot and llSearch in ButterKnife's debouncing
 * listener, which forwards them to the fragment's handlers. The clickable views are also kept here
 * so unbind can detach their listeners after clearing the fragment's fields.
 */
package com.data.qingdd.Fragmnet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class TabthreeFragment_ViewBinding implements Unbinder {
  private TabthreeFragment target;

  private View ivBackView;

  private View ivShopView;

  private View tvHotView;

  private View llSearchView;

  public TabthreeFragment_ViewBinding(final TabthreeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.rvLift = Utils.findRequiredViewAsType(source, R.id.rvLift, "field 'rvLift'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ivBack and ivShop both call onViewClicked(View), which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivShop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.ivShop, "field 'ivShop'", ImageView.class);
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tvHot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tvHot calls the no-argument onViewClicked overload instead.
        target.onViewClicked();
      }
    });
    // llSearch has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'llSearch'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSearch();
      }
    });
  }

  @Override
  public void unbind() {
    TabthreeFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLift = null;
    target.rvRight = null;
    target.rvHot = null;
    target.ivBack = null;
    target.llHead = null;
    target.ivShop = null;
    target.tvHot = null;

    // Listeners are removed through the views saved here, because the fragment's own fields were
    // set to null above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
