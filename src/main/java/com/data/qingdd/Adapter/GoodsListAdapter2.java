/*
 * Binds each saved goods entry into an item_collect row: name, a discount text that
 * StringUtils.countZe derives from the shop and market prices, the formatted shop price, the
 * struck-through market price and the product image. The close icon is registered as a child
 * click, so the hosting screen's item-child listener decides what closing a row does.
 */
package com.data.qingdd.Adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.CollectLIstBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

public class GoodsListAdapter2 extends BaseQuickAdapter<CollectLIstBean.DataBean, BaseViewHolder> {

    public GoodsListAdapter2(){
        super(R.layout.item_collect);
    }
    @Override
    protected void convert(BaseViewHolder holder, CollectLIstBean.DataBean bean) {
        holder.setText(R.id.tvGoodsName,bean.getGoods_name());
        holder.setText(R.id.tvDis, StringUtils.countZe(bean.getShop_price(),bean.getMarket_price()));
        holder.setText(R.id.tvPrice,StringUtils.Money(bean.getShop_price()));
        // The market price is shown as it arrives with a yen sign prefixed, while tvPrice above
        // goes through StringUtils.Money.
        holder.setText(R.id.tvMPrice,"¥"+bean.getMarket_price());
        TextView textView=holder.getView(R.id.tvMPrice);
        textView.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        GlideUtils.load(mContext,bean.getGoods_img(),holder.getView(R.id.iv_goods));

        holder.addOnClickListener(R.id.ivClose);
    }
}
