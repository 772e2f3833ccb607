/*
 * Binds a ChoicePayDialog to its layout. ivColse is looked up as a plain field, while cb1, llwei,
 * cb2 and llAli are looked up, cast, and given debounced click listeners that all call the
 * dialog's onViewClicked with the tapped view. Those four views are kept so unbind can remove
 * their listeners and release the dialog's fields. ivColse gets no listener here; the dialog
 * attaches its own in onCreate.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class ChoicePayDialog_ViewBinding implements Unbinder {
  private ChoicePayDialog target;

  private View cb1View;

  private View llweiView;

  private View cb2View;

  private View llAliView;

  @UiThread
  public ChoicePayDialog_ViewBinding(ChoicePayDialog target) {
    // Searches from the decor view of the dialog's window, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoicePayDialog_ViewBinding(final ChoicePayDialog target, View source) {
    this.target = target;

    target.ivColse = Utils.findRequiredViewAsType(source, R.id.ivColse, "field 'ivColse'", ImageView.class);
    View view;
    // findRequiredView fails with the description string if the id is absent, so a layout without
    // cb1 stops binding here.
    view = Utils.findRequiredView(source, R.id.cb1, "field 'cb1' and method 'onViewClicked'");
    target.cb1 = Utils.castView(view, R.id.cb1, "field 'cb1'", CheckBox.class);
    cb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llwei, "field 'llwei' and method 'onViewClicked'");
    target.llwei = Utils.castView(view, R.id.llwei, "field 'llwei'", LinearLayout.class);
    llweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb2, "field 'cb2' and method 'onViewClicked'");
    target.cb2 = Utils.castView(view, R.id.cb2, "field 'cb2'", CheckBox.class);
    cb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAli, "field 'llAli' and method 'onViewClicked'");
    target.llAli = Utils.castView(view, R.id.llAli, "field 'llAli'", LinearLayout.class);
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoicePayDialog target = this.target;
    // Stops a second unbind, which would otherwise reach the listener views after they were set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColse = null;
    target.cb1 = null;
    target.llwei = null;
    target.cb2 = null;
    target.llAli = null;

    // Clearing each listener drops that anonymous listener's captured reference to the dialog.
    cb1View.setOnClickListener(null);
    cb1View = null;
    llweiView.setOnClickListener(null);
    llweiView = null;
    cb2View.setOnClickListener(null);
    cb2View = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
  }
}
