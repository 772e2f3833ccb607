/*
 * Connects the fragment's four annotated view fields to views in the inflated layout. The
 * constructor looks up each id in the source view and assigns it to the target, and unbind clears
 * those fields. The target reference also marks whether unbind has already run.
 */
package com.data.qingdd.Fragmnet;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.qingdd.R;
import com.data.qingdd.View.NestedScrollingParent2LayoutImpl5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabFirstFragment_ViewBinding implements Unbinder {
  private TabFirstFragment target;

  public TabFirstFragment_ViewBinding(TabFirstFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all four ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_List, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.scr = Utils.findRequiredViewAsType(source, R.id.scr, "field 'scr'", NestedScrollingParent2LayoutImpl5.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabFirstFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.scr = null;
    target.ivBg = null;
  }
}
