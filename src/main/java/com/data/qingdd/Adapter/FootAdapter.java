/*
 * Shows browsed goods as a formatted market price and an image in an item_foot row, and attaches a
 * click listener to the collect icon.
 */
package com.data.qingdd.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

public class FootAdapter extends BaseQuickAdapter<GoodsList.DataBean, BaseViewHolder> {


    public FootAdapter() {
        super(R.layout.item_foot);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList.DataBean item) {
        // The price shown is market_price formatted by StringUtils.Money, not shop_price.
        helper.setText(R.id.tvPrice,  StringUtils.Money(item.getMarket_price()));
        GlideUtils.load(mContext, item.getGoods_img(),   helper.getView(R.id.iv_goods));
        //收藏
        helper.setOnClickListener(R.id.ivCollect, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              
            }
        });
    }

}
