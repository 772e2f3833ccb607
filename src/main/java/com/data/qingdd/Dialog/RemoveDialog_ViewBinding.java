/*
 * Binds RemoveDialog's four views from a root view and forwards clicks on bt_right and tvCode to
 * onViewClicked through debouncing listeners. It keeps those two views so that unbind can detach
 * the listeners after clearing the dialog's fields.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RemoveDialog_ViewBinding implements Unbinder {
  private RemoveDialog target;

  private View tvCodeClick;

  private View btRightClick;

  public RemoveDialog_ViewBinding(RemoveDialog target) {
    // Looks views up under the window's decor view, so the dialog's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveDialog_ViewBinding(final RemoveDialog target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // Throws if the layout has no bt_right or if it is not a QMUIRoundButton.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", QMUIRoundButton.class);
    btRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeClick = view;
    // The debouncing listener filters rapid repeat taps, which together with the countdown keeps
    // captcha requests from piling up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RemoveDialog target = this.target;
    // A second unbind throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.etCode = null;
    target.btRight = null;
    target.tvCode = null;

    // Detaching the listeners drops the listeners' references to the dialog.
    btRightClick.setOnClickListener(null);
    btRightClick = null;
    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
  }
}
