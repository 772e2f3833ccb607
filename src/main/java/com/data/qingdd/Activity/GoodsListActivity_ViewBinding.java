/*
 * Connects GoodsListActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on the back icon and the four tab rows to the activity's onViewClicked. Every
 * lookup is a required one, so the constructor needs the activity's layout to be in place already.
 * unbind reverses the work by clearing the activity's view fields and detaching the click
 * listeners, and it can succeed only once.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Each clickable view is kept so that unbind can remove the listener installed on it.
   */
  private View ivBackClickable;

  private View llType1Clickable;

  private View llType2Clickable;

  private View llType3Clickable;

  private View llType4Clickable;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // With only the activity given, lookups start from its window decor view, which contains the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    View view;
    // The view is looked up once as a plain View so it can both be cast into the field and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // DebouncingOnClickListener passes the click through doClick to onViewClicked, which
    // dispatches on the view id; the same wiring repeats for llType1 to llType4.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchContentEt = Utils.findRequiredViewAsType(source, R.id.search_content_et, "field 'searchContentEt'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", ImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // The indicator fields are typed as plain View, so they are assigned without a cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.llType1, "field 'llType1' and method 'onViewClicked'");
    target.llType1 = Utils.castView(view, R.id.llType1, "field 'llType1'", LinearLayout.class);
    llType1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.llType2, "field 'llType2' and method 'onViewClicked'");
    target.llType2 = Utils.castView(view, R.id.llType2, "field 'llType2'", LinearLayout.class);
    llType2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.llType3, "field 'llType3' and method 'onViewClicked'");
    target.llType3 = Utils.castView(view, R.id.llType3, "field 'llType3'", LinearLayout.class);
    llType3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    view = Utils.findRequiredView(source, R.id.llType4, "field 'llType4' and method 'onViewClicked'");
    target.llType4 = Utils.castView(view, R.id.llType4, "field 'llType4'", LinearLayout.class);
    llType4Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXiao = Utils.findRequiredViewAsType(source, R.id.ivXiao, "field 'ivXiao'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // target doubles as the bound flag: a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field releases the activity's references to the bound views.
    target.rvList = null;
    target.refresh = null;
    target.tpBar = null;
    target.ivBack = null;
    target.searchContentEt = null;
    target.tvCancel = null;
    target.llHead = null;
    target.view1 = null;
    target.llType1 = null;
    target.view2 = null;
    target.llType2 = null;
    target.view3 = null;
    target.llType3 = null;
    target.view4 = null;
    target.llType4 = null;
    target.ivXiao = null;
    target.ivPrice = null;
    target.llSearch = null;

    // The listeners are removed as well, because each one holds the activity through the target
    // captured in the constructor.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    llType1Clickable.setOnClickListener(null);
    llType1Clickable = null;
    llType2Clickable.setOnClickListener(null);
    llType2Clickable = null;
    llType3Clickable.setOnClickListener(null);
    llType3Clickable = null;
    llType4Clickable.setOnClickListener(null);
    llType4Clickable = null;
  }
}
