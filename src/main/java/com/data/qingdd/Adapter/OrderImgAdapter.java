package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.OrderListBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;

/**
 * Image-only item for the thumbnail strip inside each OrdersListAdapter row.
 */
public class OrderImgAdapter extends BaseQuickAdapter<OrderListBean.DataBean.OrderGoodsBean, BaseViewHolder> {

    public OrderImgAdapter(){
        super(R.layout.item_sub);
    }
    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.DataBean.OrderGoodsBean o) {

        GlideUtils.load(mContext,o.getGoods_img(),holder.getView(R.id.iv_goods));
    }
}
