package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.OrderDetailBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.GoodsListBean, BaseViewHolder> {

    public OrderDetailAdapter(){
        super(R.layout.item_orderdetail);
    }
    @Override
    protected void convert(BaseViewHolder holder, OrderDetailBean.GoodsListBean goodsListBean) {
        holder.setText(R.id.tvName,goodsListBean.getGoods_name());
        holder.setText(R.id.tvPrice,""+StringUtils.Money(goodsListBean.getGoods_price()));
        holder.setText(R.id.tvAmount,""+goodsListBean.getGoods_number());
        holder.setText(R.id.tvSku,goodsListBean.getGoods_attr());
        GlideUtils.load(mContext,goodsListBean.getGoods_thumb(),holder.getView(R.id.iv_goods));

        // Package-buy lines (flag 1) overwrite the attribute text with 超值礼包. This runs after tvSku
        // is set, so it wins, and rows without the flag set tvSku again, so a recycled row does
        // not keep the label.
        if (goodsListBean.getIs_package_buy()==1){
            holder.setText(R.id.tvSku,"超值礼包");
        }
    }
}
