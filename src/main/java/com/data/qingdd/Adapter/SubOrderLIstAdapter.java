/*
 * Binds order goods as a full row with name, formatted price, attribute text and quantity beside
 * the thumbnail.
 */
package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.SubOrderBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

public class SubOrderLIstAdapter extends BaseQuickAdapter<SubOrderBean.DataBean.GoodsListBean, BaseViewHolder> {

    public SubOrderLIstAdapter() {
        super(R.layout.item_sublist);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubOrderBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tvName, item.getGoods_name());
        // The price goes through StringUtils.Money, unlike the quantity, which is only prefixed.
        helper.setText(R.id.tvPrice, StringUtils.Money(item.getGoods_price()));
        helper.setText(R.id.tvSku, item.getGoods_attr());
        // Quantity is prefixed with "X", so 3 units show as "X3".
        helper.setText(R.id.tvAmount, "X" + item.getGoods_number());
        GlideUtils.load(mContext, item.getGoods_thumb(), helper.getView(R.id.iv_goods));
    }
}
