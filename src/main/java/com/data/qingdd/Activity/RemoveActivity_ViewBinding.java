/*
 * Connects the removal screen's views to a RemoveActivity's fields and sets click listeners on all
 * three bound views. ivSelect and btn_general both call onViewClicked(View), whose switch on the
 * view id decides what happens. tvP calls the no-argument onViewClicked(). unbind() clears the
 * fields and listeners once and throws if it is called again.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RemoveActivity_ViewBinding implements Unbinder {
  private RemoveActivity target;
  private View viewIvSelect;
  private View viewBtnGeneral;
  private View viewTvP;

  public RemoveActivity_ViewBinding(RemoveActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveActivity_ViewBinding(final RemoveActivity target, View source) {
    this.target = target;

    View view;
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    // The lookup fails with an error naming the field if the layout has no ivSelect; castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivSelect, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    viewIvSelect = view;
    // The debouncing listener drops fast repeat taps and passes the view on, so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_general, "field 'btnGeneral' and method 'onViewClicked'");
    target.btnGeneral = Utils.castView(view, R.id.btn_general, "field 'btnGeneral'", QMUIRoundButton.class);
    viewBtnGeneral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvP, "field 'tvP' and method 'onViewClicked'");
    target.tvP = Utils.castView(view, R.id.tvP, "field 'tvP'", TextView.class);
    viewTvP = view;
    // This listener calls the no-argument overload, so the tapped view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemoveActivity target = this.target;
    // Setting target to null right after this check makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.ivSelect = null;
    target.btnGeneral = null;
    target.tvP = null;

    // Removing each listener drops the listener's captured reference to the activity.
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewBtnGeneral.setOnClickListener(null);
    viewBtnGeneral = null;
    viewTvP.setOnClickListener(null);
    viewTvP = null;
  }
}
