/*
 * Lists the coupon choices in a dialog, each with its type name and a checkbox. The checkbox
 * reflects the item's selection flag and sends its clicks to the child-click listener.
 */
package com.data.qingdd.Adapter;

import android.annotation.SuppressLint;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.SubOrderBean;
import com.data.qingdd.R;

public class DialogCouponListAdapter extends BaseQuickAdapter<SubOrderBean.DataBean.BonusListBean, BaseViewHolder> {


    public DialogCouponListAdapter() {
        super(R.layout.item_coupondialog);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SubOrderBean.DataBean.BonusListBean item) {
        helper.setText(R.id.tvName, item.getType_name());
        // The checkbox click goes to the child-click listener, and the adapter itself never
        // changes isSelect. The listener must update the flags and rebind for the box to stay
        // correct.
        helper.addOnClickListener(R.id.cb_store);
        CheckBox cb_store=helper.getView(R.id.cb_store);
        // The checked state is set explicitly on every bind so that a recycled checkbox does not
        // keep the previous item's state.
        if(item.isSelect()){
            cb_store.setChecked(true);
        }else{
            cb_store.setChecked(false);
        }


    }

}
