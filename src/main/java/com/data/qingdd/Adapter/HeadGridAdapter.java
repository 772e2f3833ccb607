package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;

/**
 * Each item is an image URL loaded into ivHead. No text is bound.
 */
public class HeadGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HeadGridAdapter(){
        super(R.layout.item_head);
    }
    @Override
    protected void convert(BaseViewHolder holder, String o) {
        GlideUtils.load(mContext,o,holder.getView(R.id.ivHead));
    }
}
