/*
 * Links LoginActivity's ButterKnife fields and click handlers to views in the activity's layout,
 * and undoes the links in unbind. The constructor finds each required view by id and casts it into
 * the matching target field. For the eight clickable views it also keeps a reference and installs
 * a DebouncingOnClickListener that forwards to the target's handler. unbind clears the target,
 * nulls each field it set and detaches every listener, so the views no longer reach the activity.
 */
package com.data.qingdd.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private LoginActivity target;

  /**
   * Each bound* field keeps the view whose listener was set, so unbind can remove that listener
   * after the target's fields have been nulled.
   */
  private View boundBtnGeneral;

  private View boundWechat;

  private View boundQq;

  private View boundTvP;

  private View boundTvQues;

  private View boundTvP2;

  private View boundIvBack;

  private View boundIvGou;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // description names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // The SMS button, WeChat, QQ and help views all call onViewClicked(View), which picks the
    // action by view id.
    view = Utils.findRequiredView(source, R.id.btn_general, "field 'btnGeneral' and method 'onViewClicked'");
    target.btnGeneral = Utils.castView(view, R.id.btn_general, "field 'btnGeneral'", QMUIRoundButton.class);
    boundBtnGeneral = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivWechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.ivWechat, "field 'ivWechat'", ImageView.class);
    boundWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onViewClicked'");
    target.ivQQ = Utils.castView(view, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
    boundQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvP, "field 'tvP' and method 'tvP'");
    target.tvP = Utils.castView(view, R.id.tvP, "field 'tvP'", TextView.class);
    boundTvP = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvP();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQues, "field 'tvQues' and method 'onViewClicked'");
    target.tvQues = Utils.castView(view, R.id.tvQues, "field 'tvQues'", TextView.class);
    boundTvQues = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvP2, "field 'tvP2' and method 'tvP2'");
    target.tvP2 = Utils.castView(view, R.id.tvP2, "field 'tvP2'", TextView.class);
    boundTvP2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvP2();
      }
    });
    target.llT = Utils.findRequiredViewAsType(source, R.id.llT, "field 'llT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    boundIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // ivBack calls the no-argument onViewClicked overload, not the switch on view id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gou, "field 'iv_gou' and method 'on_iv_gou_click'");
    target.iv_gou = Utils.castView(view, R.id.iv_gou, "field 'iv_gou'", ImageView.class);
    boundIvGou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.on_iv_gou_click();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once per binding; the null target marks it as already done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnGeneral = null;
    target.tv = null;
    target.ivWechat = null;
    target.ivQQ = null;
    target.tvP = null;
    target.tvQues = null;
    target.tvP2 = null;
    target.llT = null;
    target.ivBack = null;
    target.iv_gou = null;

    boundBtnGeneral.setOnClickListener(null);
    boundBtnGeneral = null;
    boundWechat.setOnClickListener(null);
    boundWechat = null;
    boundQq.setOnClickListener(null);
    boundQq = null;
    boundTvP.setOnClickListener(null);
    boundTvP = null;
    boundTvQues.setOnClickListener(null);
    boundTvQues = null;
    boundTvP2.setOnClickListener(null);
    boundTvP2 = null;
    boundIvBack.setOnClickListener(null);
    boundIvBack = null;
    boundIvGou.setOnClickListener(null);
    boundIvGou = null;
  }
}
