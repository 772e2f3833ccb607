/*
 * Binds flash-sale product rows. One adapter-wide status value picks the buy button's label and
 * background for every row, while price, discount and image come from each item.
 */
package com.data.qingdd.Adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class SpikeListAdapter extends BaseQuickAdapter<GoodsList.DataBean, BaseViewHolder> {
    /**
     * Read by convert on every bind; 0, 1 and 2 are the only values handled.
     */
    public int status;

    public SpikeListAdapter() {
        super(R.layout.item_listspike);
    }

    /**
     * Does not refresh the list, so rows already on screen keep their old button until they are
     * rebound, for example by notifyDataSetChanged.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList.DataBean item) {
        helper.setText(R.id.tvGoodsName, item.getName());
        helper.setText(R.id.tvDis, StringUtils.countZe(item.getShop_price(), item.getMarket_price()));
        helper.setText(R.id.tvPrice, StringUtils.Money(item.getShop_price()));
        // The market price is shown raw with a currency sign and struck through below, while the
        // sale price goes through StringUtils.Money.
        helper.setText(R.id.tvMPrice, "¥" + item.getMarket_price());
        TextView tvMPrice = helper.getView(R.id.tvMPrice);
        tvMPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        GlideUtils.load(mContext, item.getGoods_img(), helper.getView(R.id.iv_goods));
        RelativeLayout rlProcess = helper.getView(R.id.rlProcess);
        rlProcess.setVisibility(View.INVISIBLE);
        if (rlProcess.getVisibility() == View.VISIBLE) {
            helper.setText(R.id.tvSeed, "已售" + (100 - item.getSeckill_rest_percent()) + "%");
            ZzHorizontalProgressBar pb = helper.getView(R.id.pb);
            pb.setProgress(100 - item.getSeckill_rest_percent());
        }

        // 0 shows the grab-now label on bg_spikebg, 1 an ended label and 2 a coming-soon label,
        // both on bg_spikebg2. Any other value leaves tvBuy as it was last set.
        if (status == 0) {
            helper.setText(R.id.tvBuy, "立即抢");
            helper.setBackgroundRes(R.id.tvBuy, R.drawable.bg_spikebg);
        } else if (status == 1) {
            helper.setText(R.id.tvBuy, "已结束");
            helper.setBackgroundRes(R.id.tvBuy, R.drawable.bg_spikebg2);
        } else if (status == 2) {
            helper.setText(R.id.tvBuy, "即将开始");
            helper.setBackgroundRes(R.id.tvBuy, R.drawable.bg_spikebg2);
        }


    }
}
