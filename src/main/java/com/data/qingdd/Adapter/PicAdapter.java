package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

/**
 * Image-only block. Only block_pic is bound, and an empty URL skips the load.
 */
public class PicAdapter extends BaseQuickAdapter<TabHomeBean.DataBean.ZonesBean.BlocksBean, BaseViewHolder> {

    public PicAdapter(){
        super(R.layout.item_pic);
    }
    @Override
    protected void convert(BaseViewHolder holder, TabHomeBean.DataBean.ZonesBean.BlocksBean dataBean) {
        if(StringUtils.isNotEmpty(dataBean.getBlock_pic())){
            GlideUtils.load(mContext,dataBean.getBlock_pic(),holder.getView(R.id.ivImg));
        }
    }
}
