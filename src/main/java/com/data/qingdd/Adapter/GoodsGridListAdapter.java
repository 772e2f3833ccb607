/*
 * Binds goods to grid cells: name, a value from countZe of the shop and market prices, the
 * formatted shop price, and the struck-through market price. An overlay image marks a stock of
 * "0", and the comma-separated tags become chips in a flow layout. Chip layouts differ only for
 * the exact tag "包邮".
 */
package com.data.qingdd.Adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsGridListAdapter extends BaseQuickAdapter<GoodsList.DataBean, BaseViewHolder> {


    public GoodsGridListAdapter() {
        super(R.layout.item_goodgrid);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsList.DataBean item) {
        helper.setText(R.id.tvGoodsName,item.getName()  );
        // The shop price comes first and the market price second when both are passed to countZe.
        helper.setText(R.id.tvDis,  StringUtils.countZe(item.getShop_price(), item.getMarket_price()));
        helper.setText(R.id.tvPrice,StringUtils.Money(item.getShop_price()) );
        helper.setText(R.id.tvMPrice, "¥" + item.getMarket_price());
        TextView tvMPrice = helper.getView(R.id.tvMPrice);
        // Replaces the paint's flags with the strike-through flag, so the market price is drawn
        // crossed out.
        tvMPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtils.load(mContext, item.getGoods_img(),   helper.getView(R.id.iv_goods));
        // The stock is compared as text: only exactly "0" shows iv_goods2, and a null stock would
        // throw.
        if(item.getGoods_number().equals("0")){
            helper.setGone(R.id.iv_goods2,true);
        }else{
            helper.setGone(R.id.iv_goods2,false);
        }

        // Tags are comma-separated, e.g. "包邮,新品" gives two chips. An inner empty entry such as
        // "a,,b" still becomes an empty chip. The chips are cleared first, so a recycled row without
        // tags shows none.
        helper.<TagFlowLayout>getView(R.id.mflowlayout).removeAllViews();
        if(StringUtils.isNotEmpty(item.getTags())){
            List<String> list = new ArrayList<>();
            // String.split drops trailing empty strings, so "a,b," gives two chips and "," gives
            // none.
            String[]  Iids= item.getTags().split(",");
            list = new ArrayList<String>(Arrays.asList(Iids));

            // This check matters because a non-empty tag string such as "," still splits into an
            // empty array, which leaves the chips cleared.
            if (list.size() > 0) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            TagFlowLayout mflowlayout = helper.getView(R.id.mflowlayout);
            mflowlayout.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    // Only an exact match picks view_tag2; " 包邮" with a leading space uses
                    // view_tag1 like any other tag.
                    if (t.equals("包邮")) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.view_tag2, mflowlayout, false);
                        tv.setText(t);
                        return tv;
                    } else {
                        TextView tv = (TextView) mInflater.inflate(R.layout.view_tag1, mflowlayout, false);
                        tv.setText(t);
                        return tv;
                    }
                }

            });
         }
        }

    }

}
