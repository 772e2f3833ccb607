/*
 * Shows the goods of a sub-order as a list in a bottom sheet, with a count line and a close icon.
 * The order bean can come in through the constructor or through setData. onCreate builds the
 * adapter and fills the list from whichever bean is held at that moment. setData refreshes the
 * list directly only once that adapter exists.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.qingdd.Adapter.DisListAdapter;
import com.data.qingdd.Adapter.SubOrderLIstAdapter;
import com.data.qingdd.Model.SubOrderBean;
import com.data.qingdd.R;

public class SubGoodsListDialog extends Dialog {
    private DisListAdapter disListAdapter;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.ivColse)
    ImageView ivColse;
    @BindView(R.id.RvGoods)
    RecyclerView RvDis;
    private View.OnClickListener onClickListener;
    private Context context;
    private SubOrderBean msubOrderBean;
    private SubOrderLIstAdapter subOrderLIstAdapter;

    public SubGoodsListDialog(Context context, SubOrderBean subOrderBean) {
        super(context, R.style.recharge_pay_dialog);
        msubOrderBean = subOrderBean;
    }


    public void setData(SubOrderBean subOrderBean) {
        msubOrderBean = subOrderBean;
        // Before onCreate the adapter is null, so the new bean is only stored here and is shown
        // when onCreate runs.
        if (subOrderLIstAdapter != null) {
            subOrderLIstAdapter.setNewData(msubOrderBean.getData().getGoods_list());
            // The count is the list size; for three goods the text reads 共3件.
            tvTotal.setText("共" + subOrderBean.getData().getGoods_list().size() + "件");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {//在里面实现dialog具体内容的创建
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sublist);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lay = window.getAttributes();
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.y = 0;
        window.setAttributes(lay);
        RvDis.setLayoutManager(new LinearLayoutManager(context));
        subOrderLIstAdapter = new SubOrderLIstAdapter();
        subOrderLIstAdapter.bindToRecyclerView(RvDis);
        // The held bean must have non-null data and a non-null goods list, or this line and the
        // count below throw.
        subOrderLIstAdapter.setNewData(msubOrderBean.getData().getGoods_list());
        tvTotal.setText("共" + msubOrderBean.getData().getGoods_list().size() + "件");
    }

    @OnClick(R.id.ivColse)
    public void onViewClicked() {
        dismiss();
    }
}
