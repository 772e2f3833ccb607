/*
 * Binds the flash-sale time-slot tabs: each item's isPress flag picks white time text with a red
 * status on bg_sptime, or grey text for both on bg_sptime2.
 */
package com.data.qingdd.Adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.TimeBean;
import com.data.qingdd.R;

public class SpikeTimeAdapter extends BaseQuickAdapter<TimeBean, BaseViewHolder> {

    public SpikeTimeAdapter() {
        super(R.layout.item_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeBean item) {
        helper.setText(R.id.tvTime, item.getTime());
        helper.setText(R.id.tvStatus, item.getStatus());
        // Both branches set all three properties, so a recycled tab never keeps the highlight of a
        // previously bound slot.
        if (item.isPress()) {
            helper.setTextColor(R.id.tvTime, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tvStatus, Color.parseColor("#E53028"));
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.bg_sptime);
        } else {
            helper.setTextColor(R.id.tvTime, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tvStatus, Color.parseColor("#999999"));
            helper.setBackgroundRes(R.id.tvStatus, R.drawable.bg_sptime2);
        }
    }
}
