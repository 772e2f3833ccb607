/*
 * Binds MainActivity's pager, tab icons, tab layouts and labels, and sends clicks on the five tab
 * layouts to the activity's onViewClicked. Each clickable layout is looked up once, cast to
 * LinearLayout for the activity field, and kept in its own View field here. Each also gets a
 * DebouncingOnClickListener that passes the tapped view on. unbind nulls the activity's fields,
 * then uses the kept views to remove those listeners. Because it clears target first, it can run
 * only once.
 */
package com.data.qingdd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.utils.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been nulled; the
   * same holds for the four fields below.
   */
  private View llhomeView;

  private View llmineView;

  private View llhome2View;

  private View llhome3View;

  private View llhome4View;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found with findRequiredView, then cast for the activity
    // field and stored here for unbind.
    View view;
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", MyViewPager.class);
    target.ivhome = Utils.findRequiredViewAsType(source, R.id.ivhome, "field 'ivhome'", ImageView.class);
    // The message names both the field and onViewClicked, so a missing view reports which binding
    // depends on it.
    view = Utils.findRequiredView(source, R.id.llhome, "field 'llhome' and method 'onViewClicked'");
    target.llhome = Utils.castView(view, R.id.llhome, "field 'llhome'", LinearLayout.class);
    llhomeView = view;
    // The debouncing listener ignores taps that arrive before it re-enables after handling one,
    // which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five tabs call the same method and pass along the view that was tapped.
        target.onViewClicked(clicked);
      }
    });
    target.ivmine = Utils.findRequiredViewAsType(source, R.id.ivmine, "field 'ivmine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llmine, "field 'llmine' and method 'onViewClicked'");
    target.llmine = Utils.castView(view, R.id.llmine, "field 'llmine'", LinearLayout.class);
    llmineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivhome2 = Utils.findRequiredViewAsType(source, R.id.ivhome2, "field 'ivhome2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llhome2, "field 'llhome2' and method 'onViewClicked'");
    target.llhome2 = Utils.castView(view, R.id.llhome2, "field 'llhome2'", LinearLayout.class);
    llhome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivhome3 = Utils.findRequiredViewAsType(source, R.id.ivhome3, "field 'ivhome3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llhome3, "field 'llhome3' and method 'onViewClicked'");
    target.llhome3 = Utils.castView(view, R.id.llhome3, "field 'llhome3'", LinearLayout.class);
    llhome3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivhome4 = Utils.findRequiredViewAsType(source, R.id.ivhome4, "field 'ivhome4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llhome4, "field 'llhome4' and method 'onViewClicked'");
    target.llhome4 = Utils.castView(view, R.id.llhome4, "field 'llhome4'", LinearLayout.class);
    llhome4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The five labels are bound without listeners, so unbind only nulls them and has no listener
    // to remove.
    target.tvhome1 = Utils.findRequiredViewAsType(source, R.id.tvhome1, "field 'tvhome1'", TextView.class);
    target.tvhome2 = Utils.findRequiredViewAsType(source, R.id.tvhome2, "field 'tvhome2'", TextView.class);
    target.tvhome3 = Utils.findRequiredViewAsType(source, R.id.tvhome3, "field 'tvhome3'", TextView.class);
    target.tvhome4 = Utils.findRequiredViewAsType(source, R.id.tvhome4, "field 'tvhome4'", TextView.class);
    target.tvhome5 = Utils.findRequiredViewAsType(source, R.id.tvhome5, "field 'tvhome5'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFragment = null;
    target.ivhome = null;
    target.llhome = null;
    target.ivmine = null;
    target.llmine = null;
    target.ivhome2 = null;
    target.llhome2 = null;
    target.ivhome3 = null;
    target.llhome3 = null;
    target.ivhome4 = null;
    target.llhome4 = null;
    target.tvhome1 = null;
    target.tvhome2 = null;
    target.tvhome3 = null;
    target.tvhome4 = null;
    target.tvhome5 = null;

    // Listeners are removed through the kept views, because the activity's fields were already set
    // to null above.
    llhomeView.setOnClickListener(null);
    llhomeView = null;
    llmineView.setOnClickListener(null);
    llmineView = null;
    llhome2View.setOnClickListener(null);
    llhome2View = null;
    llhome3View.setOnClickListener(null);
    llhome3View = null;
    llhome4View.setOnClickListener(null);
    llhome4View = null;
  }
}
