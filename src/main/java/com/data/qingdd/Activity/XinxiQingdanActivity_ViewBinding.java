/*
 * Binds six LinearLayout rows of the activity's layout to the activity's fields and routes a click
 * on any of them to the activity's single onViewClicked method. The constructor does the same four
 * steps for each row: find the view by id, cast it, store it in the activity's field, and keep its
 * own reference before attaching a listener. unbind reverses this by clearing the activity's
 * fields and removing each listener. It must run at most once per binding; a second call throws
 * because target is already null.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class XinxiQingdanActivity_ViewBinding implements Unbinder {
  private XinxiQingdanActivity target;

  /**
   * These references are kept apart from the activity's fields so that unbind can still reach each
   * view and remove its listener after those fields have been nulled.
   */
  private View llInfoDeviceView;
  private View llInfoCollectView;
  private View llInfoBrowseView;
  private View llInfoAddrView;
  private View llInfoTradeView;
  private View llInfoBaseView;

  public XinxiQingdanActivity_ViewBinding(XinxiQingdanActivity target) {
    // The window's decor view is the root for every id lookup, so the rows can be found anywhere
    // in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public XinxiQingdanActivity_ViewBinding(final XinxiQingdanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.llInfoDevice, "field 'llInfoDevice' and method 'onViewClicked'");
    target.llInfoDevice = Utils.castView(view, R.id.llInfoDevice, "field 'llInfoDevice'", LinearLayout.class);
    llInfoDeviceView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so taps that come in quickly do
    // not call the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same method with the clicked view, so the handler must tell the
        // rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInfoCollect, "field 'llInfoCollect' and method 'onViewClicked'");
    target.llInfoCollect = Utils.castView(view, R.id.llInfoCollect, "field 'llInfoCollect'", LinearLayout.class);
    llInfoCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInfoBrowse, "field 'llInfoBrowse' and method 'onViewClicked'");
    target.llInfoBrowse = Utils.castView(view, R.id.llInfoBrowse, "field 'llInfoBrowse'", LinearLayout.class);
    llInfoBrowseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInfoAddr, "field 'llInfoAddr' and method 'onViewClicked'");
    target.llInfoAddr = Utils.castView(view, R.id.llInfoAddr, "field 'llInfoAddr'", LinearLayout.class);
    llInfoAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInfoTrade, "field 'llInfoTrade' and method 'onViewClicked'");
    target.llInfoTrade = Utils.castView(view, R.id.llInfoTrade, "field 'llInfoTrade'", LinearLayout.class);
    llInfoTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInfoBase, "field 'llInfoBase' and method 'onViewClicked'");
    target.llInfoBase = Utils.castView(view, R.id.llInfoBase, "field 'llInfoBase'", LinearLayout.class);
    llInfoBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XinxiQingdanActivity target = this.target;
    // The first unbind sets target to null, which is what makes a repeated call fail here instead
    // of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInfoDevice = null;
    target.llInfoCollect = null;
    target.llInfoBrowse = null;
    target.llInfoAddr = null;
    target.llInfoTrade = null;
    target.llInfoBase = null;

    // Detaching each anonymous listener drops its captured reference to the activity.
    llInfoDeviceView.setOnClickListener(null);
    llInfoDeviceView = null;
    llInfoCollectView.setOnClickListener(null);
    llInfoCollectView = null;
    llInfoBrowseView.setOnClickListener(null);
    llInfoBrowseView = null;
    llInfoAddrView.setOnClickListener(null);
    llInfoAddrView = null;
    llInfoTradeView.setOnClickListener(null);
    llInfoTradeView = null;
    llInfoBaseView.setOnClickListener(null);
    llInfoBaseView = null;
  }
}
