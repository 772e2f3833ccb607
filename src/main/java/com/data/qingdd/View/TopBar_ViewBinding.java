/*
 * Binds TopBar's child fields to views found by id under a source view and routes clicks on ibLeft
 * and ibRight to TopBar.onClick. The binding keeps the target and the two clickable views so that
 * unbind can null the fields and remove both listeners. Each lookup is required, so a missing id
 * or a view of the wrong type fails, and the quoted description names the field involved.
 */
package com.data.qingdd.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class TopBar_ViewBinding implements Unbinder {
  private TopBar target;

  /**
   * Holds the ibLeft view so unbind can remove its listener after the target's field has been
   * nulled.
   */
  private View view7f0900e7;

  /**
   * Holds the ibRight view for the same reason.
   */
  private View view7f0900e9;

  public TopBar_ViewBinding(TopBar target) {
    // Uses the TopBar itself as the search root; TopBar.bind passes the view returned by inflate,
    // which is the TopBar too.
    this(target, target);
  }

  public TopBar_ViewBinding(final TopBar target, View source) {
    this.target = target;

    View view;
    target.ibLeft_close = Utils.findRequiredViewAsType(source, R.id.ibLeft_close, "field 'ibLeft_close'", ImageButton.class);
    // The view is looked up first and cast afterwards because it is both stored in a field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ibLeft, "field 'ibLeft' and method 'onClick'");
    target.ibLeft = Utils.castView(view, R.id.ibLeft, "field 'ibLeft'", ImageButton.class);
    view7f0900e7 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeated
    // clicks, before reaching TopBar.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibRight, "field 'ibRight' and method 'onClick'");
    target.ibRight = Utils.castView(view, R.id.ibRight, "field 'ibRight'", ImageView.class);
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.divier = Utils.findRequiredViewAsType(source, R.id.divier, "field 'divier'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.etSearchInput, "field 'etSearchInput'", EditText.class);
    target.tvSearchBack = Utils.findRequiredViewAsType(source, R.id.tvSearchBack, "field 'tvSearchBack'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  public void unbind() {
    TopBar target = this.target;
    // A second unbind throws because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft_close = null;
    target.ibLeft = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.divier = null;
    target.tvRight = null;
    target.etSearchInput = null;
    target.tvSearchBack = null;
    target.llSearch = null;
    target.tv_back = null;

    // Listeners are removed through the stored views because the target's fields are already null
    // at this point.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
  }
}
