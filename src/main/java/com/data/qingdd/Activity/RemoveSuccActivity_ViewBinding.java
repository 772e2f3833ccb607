/*
 * Binds the top bar and the Btn button of a RemoveSuccActivity and sends Btn clicks, with fast
 * repeats dropped, to its no-argument onViewClicked. unbind() runs once: it clears both fields and
 * the stored button view and removes the listener, and a second call throws.
 */
package com.data.qingdd.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RemoveSuccActivity_ViewBinding implements Unbinder {
  private RemoveSuccActivity target;
  private View viewBtn;

  public RemoveSuccActivity_ViewBinding(RemoveSuccActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveSuccActivity_ViewBinding(final RemoveSuccActivity target, View source) {
    this.target = target;

    View view;
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.Btn, "field 'Btn' and method 'onViewClicked'");
    target.Btn = Utils.castView(view, R.id.Btn, "field 'Btn'", QMUIRoundButton.class);
    // The view is kept so unbind() can remove its listener later.
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemoveSuccActivity target = this.target;
    // The target is cleared right after this check, so a repeated unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.Btn = null;

    // Removing the listener drops its captured reference to the activity.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
