/*
 * Connects a TypeActivity to its layout. Each required view is found under a root view, cast and
 * stored in a field on the activity, and four of these views get debounced click listeners that
 * call the activity's handlers. The constructor must run once the activity's layout is in place,
 * because every lookup is required and fails on a missing or mistyped view. unbind undoes the work
 * by clearing the activity's fields and detaching the four listeners, and it may run only once per
 * binding.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class TypeActivity_ViewBinding implements Unbinder {
  private TypeActivity target;

  /**
   * Keeps the view that was given a click listener so unbind can detach it; each of the three
   * fields below does the same for one other view.
   */
  private View view2131296408;

  private View view2131296684;

  private View view2131296685;

  private View view2131296515;

  public TypeActivity_ViewBinding(TypeActivity target) {
    // Uses the window's decor view as the search root, so the lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TypeActivity_ViewBinding(final TypeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // stated class, so dropping one of these ids from the layout fails at bind time rather than
    // later through a null field.
    target.rvLift = Utils.findRequiredViewAsType(source, R.id.rvLift, "field 'rvLift'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
    // The view is found and cast in two steps because the uncast view is also kept in a field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131296408 = view;
    // DebouncingOnClickListener ignores clicks that come after a handled one until it re-enables,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivShop, "field 'ivShop' and method 'onViewClicked'");
    target.ivShop = Utils.castView(view, R.id.ivShop, "field 'ivShop'", ImageView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tvHot, "field 'tvHot'", TextView.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked, so the clicked
        // view is not passed on.
        target.onViewClicked();
      }
    });
    // llSearch is bound for its click only; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'llSearch'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSearch();
      }
    });
  }

  @Override
  public void unbind() {
    TypeActivity target = this.target;
    // A second call finds target already null and throws, so each binding can unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLift = null;
    target.rvRight = null;
    target.rvHot = null;
    target.ivBack = null;
    target.llHead = null;
    target.ivShop = null;
    target.tvHot = null;

    // Removing the listeners drops the anonymous classes' hold on target, and nulling the fields
    // drops the binding's hold on the views.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
