/*
 * Binds subcategory tiles with the category name and the thumbnail of its first goods.
 * TypeRightAdapter creates one on each bind of a parent category row and handles taps on these
 * tiles.
 */
package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TpyeBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;

public class TypeDetailAdapter extends BaseQuickAdapter<TpyeBean.DataBean.SubcategoriesBean, BaseViewHolder> {

    public TypeDetailAdapter() {
        super(R.layout.item_tpydetail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TpyeBean.DataBean.SubcategoriesBean item) {
        helper.setText(R.id.tvName, item.getCat_name());
        GlideUtils.load(mContext, item.getFirst_goods_thumb(), helper.getView(R.id.iv));
    }
}
