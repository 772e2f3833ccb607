/*
 * Binds home-page blocks to item_honlistadapter rows. Consecutive rows alternate which of two
 * image views is visible, and both views carry the same block picture.
 */
package com.data.qingdd.HomeAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;

public class HonListAdapter extends BaseQuickAdapter<TabHomeBean.DataBean.ZonesBean.BlocksBean,BaseViewHolder> {
    public HonListAdapter() {
        super(R.layout.item_honlistadapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabHomeBean.DataBean.ZonesBean.BlocksBean item) {
        // setGone(id, true) shows a view and false hides it, so layout position 0 shows iv1 and
        // position 1 shows iv2. Each branch sets both views because a recycled holder keeps the
        // previous row's visibility.
        if(helper.getLayoutPosition()%2!=0){
            helper.setGone(R.id.iv1,false);
            helper.setGone(R.id.iv2,true);
        }else {
            helper.setGone(R.id.iv1,true);
            helper.setGone(R.id.iv2,false);
        }
        // Both views load the block picture, so whichever one is visible shows it.
        GlideUtils.load(mContext,item.getBlock_pic(),(ImageView) helper.getView(R.id.iv1));
        GlideUtils.load(mContext,item.getBlock_pic(),(ImageView) helper.getView(R.id.iv2));


    }
}
