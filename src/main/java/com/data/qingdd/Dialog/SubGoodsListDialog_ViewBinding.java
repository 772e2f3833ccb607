/*
 * Binds the count text, close icon and goods list of a SubGoodsListDialog. Only the close icon
 * gets a click handler, which calls the dialog's no-argument onViewClicked. unbind clears the
 * three fields and the icon's listener, and throws if run twice.
 */
package com.data.qingdd.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.data.qingdd.R;

public class SubGoodsListDialog_ViewBinding implements Unbinder {
  private SubGoodsListDialog target;

  private View ivColseClickView;

  public SubGoodsListDialog_ViewBinding(SubGoodsListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubGoodsListDialog_ViewBinding(final SubGoodsListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws if the id is absent or the
    // view has another type.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivColse, "field 'ivColse' and method 'onViewClicked'");
    target.ivColse = Utils.castView(view, R.id.ivColse, "field 'ivColse'", ImageView.class);
    ivColseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // The field RvDis is filled from the RvGoods id, so renaming either side must keep this
    // pairing.
    target.RvDis = Utils.findRequiredViewAsType(source, R.id.RvGoods, "field 'RvDis'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubGoodsListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.ivColse = null;
    target.RvDis = null;

    ivColseClickView.setOnClickListener(null);
    ivColseClickView = null;
  }
}
