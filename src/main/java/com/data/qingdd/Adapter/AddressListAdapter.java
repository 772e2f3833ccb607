/*
 * Fills each address row with the consignee, a single address line and a default-address tag.
 * Clicks on the edit icon go to the adapter's child-click listener rather than the row click.
 */
package com.data.qingdd.Adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.data.qingdd.Model.AddressLIstBean;
import com.data.qingdd.R;

public class AddressListAdapter extends BaseQuickAdapter<AddressLIstBean.DataBean, BaseViewHolder> {


    public AddressListAdapter() {
        super(R.layout.item_addresslist);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, AddressLIstBean.DataBean item) {
        helper.setText(R.id.tvName, item.getConsignee());
        // The default id is compared with equals, so it must not be null. With
        // BaseViewHolder.setGone, true shows the view, so the tag appears only on the default
        // address.
        if(item.getDefault_address_id().equals(item.getAddress_id())){
            helper.setGone(R.id.tvDe,true);
        }else{
            helper.setGone(R.id.tvDe,false);
        }
        // The four parts are joined with no separator between them.
        helper.setText(R.id.tvAddress,item.getProvince_name()+item.getCity_name()
                +item.getDistrict_name()+item.getAddress());
        helper.addOnClickListener(R.id.ivEdit);

    }

}
