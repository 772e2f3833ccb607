/*
 * Binds the left-hand category list, marking the selected category through the item's own select
 * flag.
 */
package com.data.qingdd.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TpyeBean;
import com.data.qingdd.R;

public class TypeLiftAdapter extends BaseQuickAdapter<TpyeBean.DataBean, BaseViewHolder> {

    public TypeLiftAdapter() {
        super(R.layout.item_tpyelift);
    }

    @Override
    protected void convert(BaseViewHolder helper, TpyeBean.DataBean item) {
        helper.setText(R.id.tvName, item.getCat_name());
        // Selected rows get a light grey background and others white. Setting a colour on every
        // bind keeps recycled rows from showing a stale selection, and whoever flips the flag must
        // rebind the rows.
        if (item.isSelect()) {
            helper.setBackgroundColor(R.id.tvName, Color.parseColor("#F5F5F5"));
        } else {
            helper.setBackgroundColor(R.id.tvName, Color.parseColor("#FFFFFF"));
        }
    }
}
