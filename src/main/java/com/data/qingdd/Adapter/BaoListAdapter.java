/*
 * Shows each zone's name as the title and its code as the description in an item_bao row.
 */
package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;

public class BaoListAdapter extends BaseQuickAdapter<TabHomeBean.DataBean.ZonesBean, BaseViewHolder> {


    public BaoListAdapter() {
        super(R.layout.item_bao);
    }


    @Override
    protected void convert(BaseViewHolder helper, TabHomeBean.DataBean.ZonesBean item) {
        // Concatenating with "" shows the text "null" for a null value instead of passing null to
        // setText.
        helper.setText(R.id.tvTitle,""+item.getZone_name());
        helper.setText(R.id.tvDes,""+item.getZone_code());
    }

}
