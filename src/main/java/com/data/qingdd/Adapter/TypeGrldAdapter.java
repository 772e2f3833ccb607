/*
 * Binds home-page zone entries as simple text cells showing each zone's name; no image, click
 * listener or selection state is handled here.
 */
package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;

public class TypeGrldAdapter extends BaseQuickAdapter<TabHomeBean.DataBean.ZonesBean, BaseViewHolder> {

    public TypeGrldAdapter() {
        super(R.layout.item_tpyegrld);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabHomeBean.DataBean.ZonesBean item) {
        helper.setText(R.id.tvName, item.getZone_name());
    }
}
