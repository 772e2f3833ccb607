/*
 * Binds each top-level category as a title over a three-column grid of its subcategories, nesting
 * a TypeDetailAdapter in each row. Tapping a subcategory opens the goods list for it.
 */
package com.data.qingdd.Adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Activity.GoodsListActivity;
import com.data.qingdd.Model.TpyeBean;
import com.data.qingdd.R;

public class TypeRightAdapter extends BaseQuickAdapter<TpyeBean.DataBean, BaseViewHolder> {

    public TypeRightAdapter() {
        super(R.layout.item_tpyeright);
    }

    @Override
    protected void convert(BaseViewHolder helper, TpyeBean.DataBean item) {
        helper.setText(R.id.tvName, item.getCat_name());
        RecyclerView rv = helper.getView(R.id.rvType);
        // The layout manager and nested adapter are rebuilt on every bind, so a recycled row drops
        // the previous category's grid and shows only this item's subcategories.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        TypeDetailAdapter typeDetailAdapter = new TypeDetailAdapter();
        typeDetailAdapter.bindToRecyclerView(rv);
        typeDetailAdapter.setNewData(item.getSubcategories());
        // position is within the nested grid, so it indexes this row's subcategory list. The
        // activity gets that subcategory's name as "word", its id as "catId", and type 0.
        typeDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, GoodsListActivity.class);
            intent.putExtra("word", typeDetailAdapter.getData().get(position).getCat_name());
            intent.putExtra("catId", typeDetailAdapter.getData().get(position).getCat_id());
            intent.putExtra("type", 0);
            mContext.startActivity(intent);
        });
    }
}
