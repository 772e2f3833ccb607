/*
 * Binds the four text views of a SexDialog and sends clicks on each to the dialog's single
 * onViewClicked handler, which receives the clicked view so it can tell them apart. The
 * constructor finds every view under a root, stores it on the dialog and keeps its own reference.
 * unbind reverses that work and may run only once.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class SexDialog_ViewBinding implements Unbinder {
  private SexDialog target;

  private View manClickView;
  private View woManClickView;
  private View baoClickView;
  private View cancelClickView;

  public SexDialog_ViewBinding(SexDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexDialog_ViewBinding(final SexDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under the root, and castView throws if the view
    // is not a TextView, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tvMan, "field 'tvMan' and method 'onViewClicked'");
    target.tvMan = Utils.castView(view, R.id.tvMan, "field 'tvMan'", TextView.class);
    manClickView = view;
    // The debouncing listener ignores clicks that come before the main thread re-enables it after
    // the previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWoMan, "field 'tvWoMan' and method 'onViewClicked'");
    target.tvWoMan = Utils.castView(view, R.id.tvWoMan, "field 'tvWoMan'", TextView.class);
    woManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBao, "field 'tvBao' and method 'onViewClicked'");
    target.tvBao = Utils.castView(view, R.id.tvBao, "field 'tvBao'", TextView.class);
    baoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SexDialog target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.tvWoMan = null;
    target.tvBao = null;
    target.tvCancel = null;

    // Removing each listener drops the anonymous listener's hold on the dialog.
    manClickView.setOnClickListener(null);
    manClickView = null;
    woManClickView.setOnClickListener(null);
    woManClickView = null;
    baoClickView.setOnClickListener(null);
    baoClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
