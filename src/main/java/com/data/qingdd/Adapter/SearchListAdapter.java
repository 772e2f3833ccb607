package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

public class SearchListAdapter extends BaseQuickAdapter<GoodsList.DataBean, BaseViewHolder> {

    public SearchListAdapter(){
        super(R.layout.item_search);
    }
    @Override
    protected void convert(BaseViewHolder holder, GoodsList.DataBean dataBean) {
        // tvPrice shows the market price here, whereas GoodsListAdapter2 puts the shop price in
        // its tvPrice.
        holder.setText(R.id.tvPrice,StringUtils.Money(dataBean.getMarket_price()));
        holder.setText(R.id.tvGoodsName,dataBean.getName());
        GlideUtils.load(mContext,dataBean.getGoods_img(),holder.getView(R.id.iv_goods));

    }
}
