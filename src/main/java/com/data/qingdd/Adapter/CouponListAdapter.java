/*
 * Renders coupons with a name, a validity range, an amount and a minimum-spend line. The button's
 * label and the card background depend on whether the coupon has been obtained, and button clicks
 * go to the child-click listener.
 */
package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.CouponBean;
import com.data.qingdd.R;

public class CouponListAdapter extends BaseQuickAdapter<CouponBean.DataBean, BaseViewHolder> {

    public CouponListAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean item) {
        helper.setText(R.id.tvName,item.getType_name());
        helper.setText(R.id.tvTime,item.getUse_start_date()+" - "+item.getUse_end_date());
        helper.setText(R.id.tvMoney,item.getType_money());
        // Builds text such as "满100元可用" from the minimum goods amount.
        helper.setText(R.id.tvUse,"满"+item.getMin_goods_amount()+"元可用");
        helper.addOnClickListener(R.id.BtnShop);
        // Only "1" counts as obtained, which sets the label "使用" and the youhuiquanyilingqu
        // background. Any other value sets "领取" and youhuiquan. A null value would throw.
        if(item.getIs_obtained().equals("1")){
            helper.setText(R.id.BtnShop,"使用");
            helper.setBackgroundRes(R.id.llCoupon,R.mipmap.youhuiquanyilingqu);
        }else{
            helper.setText(R.id.BtnShop,"领取");
            helper.setBackgroundRes(R.id.llCoupon,R.mipmap.youhuiquan);
        }
    }
}
