/*
 * Binds GoodsList.DataBean items to item_honspdapter rows. Each row shows the item's shop price,
 * passed through StringUtils.Money, and loads its goods image into iv_goods; no other field of the
 * item is read.
 */
package com.data.qingdd.HomeAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

public class HonSpAdapter extends BaseQuickAdapter<GoodsList.DataBean,BaseViewHolder> {
    public HonSpAdapter() {
        super(R.layout.item_honspdapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsList.DataBean item) {
        helper.setText(R.id.tvPrice, StringUtils.Money(item.getShop_price()));
        GlideUtils.load(mContext,item.getGoods_img(),(ImageView)helper.getView(R.id.iv_goods));

    }
}
