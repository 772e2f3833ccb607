package com.data.qingdd.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;
import com.data.qingdd.utils.Tools;

public class MineAdapter extends BaseQuickAdapter<TabHomeBean.DataBean.ZonesBean.BlocksBean, BaseViewHolder> {

    public MineAdapter(){
        super(R.layout.item_mine);
    }
    @Override
    protected void convert(BaseViewHolder holder, TabHomeBean.DataBean.ZonesBean.BlocksBean dataBean) {
        // An empty picture leaves ivImg untouched, so it keeps its previous image.
        if(StringUtils.isNotEmpty(dataBean.getBlock_pic())){
            GlideUtils.load(mContext,dataBean.getBlock_pic(),holder.getView(R.id.ivImg));
        }
        holder.setText(R.id.tvName,dataBean.getBlock_title());
        // A new listener is set on each bind and replaces the old one, so a recycled row opens the
        // link of the block it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.Open2(dataBean.getBlock_link(),mContext);
            }
        });
    }
}
