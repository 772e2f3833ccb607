/*
 * Binds each GoodsBean to one item_listhome row of a RecyclerView. The base adapter inflates the
 * layout for each row, then convert fills in the goods image, price and name.
 */
package com.data.qingdd.HomeAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.GoodsBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.Tools;

public class HomeListAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {
    public HomeListAdapter() {
        super(R.layout.item_listhome);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        GlideUtils.load(mContext,item.getPicurl(),(ImageView) helper.getView(R.id.iv_goods));
        // Before display, the raw price goes through Tools.FormatPrice with the "0.00" pattern.
        helper.setText(R.id.price, Tools.FormatPrice("0.00",item.getPrice()));
        helper.setText(R.id.gname, item.getName());
    }
}
