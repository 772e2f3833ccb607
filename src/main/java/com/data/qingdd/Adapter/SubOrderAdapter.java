/*
 * Binds order goods as image-only tiles, loading each item's goods_thumb through GlideUtils into
 * iv_goods; no text or click handling is set.
 */
package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.SubOrderBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;

public class SubOrderAdapter extends BaseQuickAdapter<SubOrderBean.DataBean.GoodsListBean, BaseViewHolder> {

    public SubOrderAdapter() {
        super(R.layout.item_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubOrderBean.DataBean.GoodsListBean item) {
        GlideUtils.load(mContext, item.getGoods_thumb(), helper.getView(R.id.iv_goods));
    }
}
