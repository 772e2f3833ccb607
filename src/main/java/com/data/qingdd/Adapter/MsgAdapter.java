package com.data.qingdd.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;
import com.data.qingdd.utils.Tools;

import java.util.HashMap;

public class MsgAdapter extends BaseQuickAdapter<TabHomeBean.DataBean.ZonesBean.BlocksBean, BaseViewHolder> {

    public MsgAdapter(){
        super(R.layout.item_msg);
    }
    @Override
    protected void convert(BaseViewHolder holder, TabHomeBean.DataBean.ZonesBean.BlocksBean dataBean) {
        holder.setText(R.id.tvTitle,dataBean.getBlock_title());
        if(StringUtils.isNotEmpty(dataBean.getBlock_pic())){
            GlideUtils.load2(mContext,dataBean.getBlock_pic(),holder.getView(R.id.ivImg));
        }
        // block_link must not be null here. Only links starting with "meiqu" are parsed; other
        // links, and a missing time or detail, leave tvTime and tvContent empty.
        holder.setText(R.id.tvTime,"");
        holder.setText(R.id.tvContent,"");
        if (dataBean.getBlock_link().startsWith("meiqu")){
            HashMap<String, String> map = Tools.URLRequest(dataBean.getBlock_link());
            // Each key is checked before use, so a link that lacks the key leaves the cleared text
            // in place.
            if (map.containsKey("time")){
                holder.setText(R.id.tvTime,map.get("time"));
            }
            if (map.containsKey("detail")){
                // Concatenating with an empty string turns the value into a String; a key mapped
                // to null would show the text null.
                holder.setText(R.id.tvContent,""+(map.get("detail")));
            }

        }
    }
}
