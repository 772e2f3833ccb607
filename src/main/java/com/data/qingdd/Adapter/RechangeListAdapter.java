package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.RechargeListBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.StringUtils;

import java.math.BigDecimal;

public class RechangeListAdapter extends BaseQuickAdapter<RechargeListBean.DataBean, BaseViewHolder> {

    public RechangeListAdapter(){
        super(R.layout.item_recharge);
    }
    @Override
    protected void convert(BaseViewHolder holder, RechargeListBean.DataBean dataBean) {
        holder.setText(R.id.tvTitle,"充 "+ DeleteRMBZero(dataBean.getPay_money())+" 金币");
        holder.setText(R.id.tvContent,"送 "+DeleteRMBZero(""+ StringUtils.countCoupons100(dataBean.getPay_money(),dataBean.getGive_away_money()))+" 金币");
        if (dataBean.isPress()){
            holder.setBackgroundRes(R.id.llRe,R.drawable.rechrgepre);
        }else {
            holder.setBackgroundRes(R.id.llRe,R.drawable.rechrgenor);
        }
    }

    /**
     * stripTrailingZeros drops zero decimals, and toPlainString avoids exponent form. For example,
     * "100.00" becomes "100" rather than "1E+2", and "12.50" becomes "12.5". A null or non-numeric
     * string throws.
     */
    public static String DeleteRMBZero(String str) {
        return new BigDecimal(str).stripTrailingZeros().toPlainString();
    }
}
