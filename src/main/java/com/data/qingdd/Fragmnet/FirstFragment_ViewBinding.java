/*
 * Connects FirstFragment's annotated view fields and its click handler to an inflated layout, and
 * undoes this in unbind. The constructor looks up each view by ID and assigns it to the target.
 * ivClose and ivAd also get click listeners that call onViewClicked, and their views are kept so
 * that unbind can remove those listeners.
 */
package com.data.qingdd.Fragmnet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private FirstFragment target;

  /**
   * Kept only so unbind can detach the listener on ivClose.
   */
  private View view7f090102;

  private View view7f0900fd;

  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view has another type; the quoted text names the field in
    // the error message.
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", MagicIndicator.class);
    target.vpFirst = Utils.findRequiredViewAsType(source, R.id.vp_first, "field 'vpFirst'", ViewPager.class);
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.ivRed, "field 'ivRed'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f090102 = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread has handled
    // the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAd, "field 'ivAd' and method 'onViewClicked'");
    target.ivAd = Utils.castView(view, R.id.ivAd, "field 'ivAd'", ImageView.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FirstFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLayout = null;
    target.vpFirst = null;
    target.ivRed = null;
    target.llSearch = null;
    target.llHead = null;
    target.ivTop = null;
    target.ivType = null;
    target.llTop = null;
    target.ivClose = null;
    target.ivAd = null;

    // Removing the listeners also drops their reference to the fragment.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
  }
}
