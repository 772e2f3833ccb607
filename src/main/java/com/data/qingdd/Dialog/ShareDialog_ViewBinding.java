/*
 * Connects a ShareDialog to its six clickable views: five share rows held as LinearLayout and one
 * cancel label held as TextView. Each view is found under a root, cast, stored on the dialog and
 * given a debouncing listener. That listener calls the dialog's onViewClicked with the clicked
 * view, and the view's id selects the action. The binder keeps its own references to all six views
 * so unbind can detach the listeners and clear the dialog's fields. unbind may run at most once.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View llweiClickView;
  private View llQuanClickView;
  private View llweiBoClickView;
  private View llQQClickView;
  private View llQQkongClickView;
  private View cancelClickView;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // The window's decor view is the search root, so this works only after the dialog's content
    // view is set, as ShareDialog.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or has the
    // wrong type, naming the field that failed.
    view = Utils.findRequiredView(source, R.id.llwei, "field 'llwei' and method 'onViewClicked'");
    target.llwei = Utils.castView(view, R.id.llwei, "field 'llwei'", LinearLayout.class);
    llweiClickView = view;
    // All six listeners call the same handler; the id of clickedView, not the listener, decides
    // which share platform runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQuan, "field 'llQuan' and method 'onViewClicked'");
    target.llQuan = Utils.castView(view, R.id.llQuan, "field 'llQuan'", LinearLayout.class);
    llQuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llweiBo, "field 'llweiBo' and method 'onViewClicked'");
    target.llweiBo = Utils.castView(view, R.id.llweiBo, "field 'llweiBo'", LinearLayout.class);
    llweiBoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQQ, "field 'llQQ' and method 'onViewClicked'");
    target.llQQ = Utils.castView(view, R.id.llQQ, "field 'llQQ'", LinearLayout.class);
    llQQClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQQkong, "field 'llQQkong' and method 'onViewClicked'");
    target.llQQkong = Utils.castView(view, R.id.llQQkong, "field 'llQQkong'", LinearLayout.class);
    llQQkongClickView = view;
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
    ShareDialog target = this.target;
    // target is nulled first, so a repeated unbind fails at this check instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llwei = null;
    target.llQuan = null;
    target.llweiBo = null;
    target.llQQ = null;
    target.llQQkong = null;
    target.tvCancel = null;

    // Clearing each listener drops the anonymous listener's hold on the dialog.
    llweiClickView.setOnClickListener(null);
    llweiClickView = null;
    llQuanClickView.setOnClickListener(null);
    llQuanClickView = null;
    llweiBoClickView.setOnClickListener(null);
    llweiBoClickView = null;
    llQQClickView.setOnClickListener(null);
    llQQClickView = null;
    llQQkongClickView.setOnClickListener(null);
    llQQkongClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
