/*
 * Lists account change records, one row each: a description, an amount and a time. The amount's
 * colour depends on its sign.
 */
package com.data.qingdd.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.CoinListBean;
import com.data.qingdd.R;

public class CoinListAdapter extends BaseQuickAdapter<CoinListBean.DataBean.AccountlogListBean, BaseViewHolder> {


    public CoinListAdapter() {
        super(R.layout.item_coin);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CoinListBean.DataBean.AccountlogListBean item) {
        helper.setText(R.id.tvStatus, item.getChange_desc() );
        helper.setText(R.id.tvAmount, item.getUser_money() );
        helper.setText(R.id.tvTime,  item.getChange_time() );
        // The sign is read from the amount's text: any "-" gives grey #333333, for example
        // "-5.00", and anything else gives orange #EC8414, for example "5.00". A null amount would
        // throw here.
        if(item.getUser_money().contains("-")){
            helper.setTextColor(R.id.tvAmount, Color.parseColor("#333333"));
        }else{
            helper.setTextColor(R.id.tvAmount, Color.parseColor("#EC8414"));
        }
    }

}
