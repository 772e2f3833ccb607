/*
 * Shows the goods in an order's detail: name, formatted price, attributes, quantity and thumbnail.
 * Clicks on BtnShop go to the adapter's child-click listener. Goods whose comment status is "1"
 * are collapsed instead of being removed from the data, so positions still match the backing list.
 */
package com.data.qingdd.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.OrderDetailBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;

public class ComLIstAdapter  extends BaseQuickAdapter<OrderDetailBean.GoodsListBean, BaseViewHolder> {


    public ComLIstAdapter() {
        super(R.layout.item_com);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.GoodsListBean item) {
        helper.setText(R.id.tvName, item.getGoods_name());
        helper.setText(R.id.tvPrice,  StringUtils.Money(item.getGoods_price()));
        helper.setText(R.id.tvSku,item.getGoods_attr());
        helper.setText(R.id.tvAmount,"X"+item.getGoods_number());
        GlideUtils.load(mContext, item.getGoods_thumb(),  helper.getView(R.id.iv_goods)  );
        // Registers BtnShop so that its clicks reach the adapter's OnItemChildClickListener with
        // this row's position.
        helper.addOnClickListener(R.id.BtnShop);
        if(item.getComment_status_code().equals("1")){//已评价 隐藏
            // The branch runs on every bind, so a recycled holder that was collapsed earlier is
            // shown again.
            setVisibility(false,helper.itemView);
        }else{
            setVisibility(true,helper.itemView);
        }
    }

    /**
     * Builds new RecyclerView layout params on each call, replacing the params from the item
     * layout. Hiding sets both size and visibility: GONE together with a 0×0 size leaves no gap in
     * the list. Showing restores MATCH_PARENT width and WRAP_CONTENT height.
     */
    public void setVisibility(boolean visible, View view) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (visible) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(params);
    }
}
