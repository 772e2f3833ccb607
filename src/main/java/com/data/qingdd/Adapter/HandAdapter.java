package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.HandBean;
import com.data.qingdd.R;

public class HandAdapter extends BaseQuickAdapter<HandBean.DataBean, BaseViewHolder> {

    public HandAdapter(){
        super(R.layout.item_hand);
    }
    @Override
    protected void convert(BaseViewHolder holder, HandBean.DataBean dataBean) {
        holder.setText(R.id.tvName,dataBean.getPackage_name());

        holder.addOnClickListener(R.id.iv_goods);
        holder.addOnClickListener(R.id.tvName);
        // Both branches set a background, so a recycled row never keeps the check state of the
        // item it showed before.
        if (dataBean.isPress()){
            holder.setBackgroundRes(R.id.iv_goods,R.mipmap.gou1);
        }else {
            holder.setBackgroundRes(R.id.iv_goods,R.mipmap.gou0);
        }
    }
}
