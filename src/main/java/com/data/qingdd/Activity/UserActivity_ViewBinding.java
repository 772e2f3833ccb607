/*
 * Connects a UserActivity to its layout. Twelve required views are found under a root view and
 * stored in the activity's fields, and the six row layouts get debounced click listeners that all
 * call onViewClicked with the clicked view. Because every row shares one handler, the activity
 * tells the rows apart by view id. The constructor must run after the layout exists, since each
 * lookup fails on a missing or mistyped view. unbind clears the fields and the six listeners, and
 * it may run only once.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;

public class UserActivity_ViewBinding implements Unbinder {
  private UserActivity target;

  /**
   * Holds the llHead view so unbind can detach its listener; each of the five fields below does
   * the same for one other clickable row.
   */
  private View view2131296615;

  private View view2131296627;

  private View view2131296653;

  private View view2131296601;

  private View view2131296598;

  private View view2131296647;

  public UserActivity_ViewBinding(UserActivity target) {
    // Searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here, so layout changes show up at bind time
    // rather than as null fields later.
    target.tpBar = Utils.findRequiredViewAsType(source, R.id.tp_bar, "field 'tpBar'", TopBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    // Clickable rows are first found uncast because the same view is stored, given a listener and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.llHead, "field 'llHead' and method 'onViewClicked'");
    target.llHead = Utils.castView(view, R.id.llHead, "field 'llHead'", LinearLayout.class);
    view2131296615 = view;
    // The debounced listener drops a second click that arrives before it re-enables, so a double
    // tap opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity's switch choose the action from the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llName, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.llName, "field 'llName'", LinearLayout.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.llSex, "field 'llSex'", LinearLayout.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirht = Utils.findRequiredViewAsType(source, R.id.tvBirht, "field 'tvBirht'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBirth, "field 'llBirth' and method 'onViewClicked'");
    target.llBirth = Utils.castView(view, R.id.llBirth, "field 'llBirth'", LinearLayout.class);
    view2131296601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBind, "field 'llBind' and method 'onViewClicked'");
    target.llBind = Utils.castView(view, R.id.llBind, "field 'llBind'", LinearLayout.class);
    view2131296598 = view;
    // llBind is wired like the other rows, but its case in the handler does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRemove, "field 'llRemove' and method 'onViewClicked'");
    target.llRemove = Utils.castView(view, R.id.llRemove, "field 'llRemove'", LinearLayout.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    UserActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tpBar = null;
    target.ivHead = null;
    target.llHead = null;
    target.tvName = null;
    target.llName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBirht = null;
    target.llBirth = null;
    target.llBind = null;
    target.llRemove = null;
    target.tvPhone = null;

    // Detaching the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
  }
}
