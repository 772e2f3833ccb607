/*
 * Supplies the scrolling notice view with one item_notice2 view per block. onCreateView inflates
 * the layout, and onBindView sets the block title and makes a tap open the block's link through
 * Tools.Open2 with the stored context.
 */
package com.data.qingdd.HomeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.Tools;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<TabHomeBean.DataBean.ZonesBean.BlocksBean> {
    private Context mContext;

    public MarqueeViewAdapter(List<TabHomeBean.DataBean.ZonesBean.BlocksBean> datas, Context context) {
        super(datas);
        mContext=context;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice2, null);
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        TextView contentTv = (TextView) view.findViewById(R.id.tv_noticeTitle2);
        contentTv.setText(mDatas.get(position).getBlock_title());
        // The listener reads mDatas at tap time using the captured position, so a tap opens
        // whichever block sits at that index when it happens.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.Open2(mDatas.get(position).getBlock_link(), mContext);

            }
        });
    }
}
