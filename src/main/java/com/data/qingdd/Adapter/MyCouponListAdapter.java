package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.MyCouponBean;
import com.data.qingdd.R;

public class MyCouponListAdapter extends BaseQuickAdapter<MyCouponBean.DataBean, BaseViewHolder> {

    public MyCouponListAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCouponBean.DataBean dataBean) {
        holder.setText(R.id.tvName,dataBean.getType_name());
        holder.setText(R.id.tvMoney,dataBean.getType_money());
        // For example, a minimum goods amount of 100 yields 满100元可用.
        holder.setText(R.id.tvUse,"满"+dataBean.getMin_goods_amount()+"元可用");
        // For example, start date A and end date B display as "A - B".
        holder.setText(R.id.tvTime,dataBean.getUse_start_date()+" - "+dataBean.getUse_end_date());
        holder.setText(R.id.BtnShop,"使用");

        holder.addOnClickListener(R.id.BtnShop);
    }
}
