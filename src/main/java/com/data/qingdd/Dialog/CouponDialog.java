/*
 * Bottom sheet dialog that lists the order's coupons from SubOrderBean and reports the user's pick
 * over the default EventBus. onCreate fills a vertical RecyclerView with the bonus list. Tapping a
 * row, or one of its child views, posts that row's BonusListBean. Tapping the no-coupon row or the
 * check box posts a new, empty BonusListBean. Every one of these choices also dismisses the
 * dialog. setBonid marks the selected coupon by setting the select flag on the list entries.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.data.qingdd.Adapter.DialogCouponListAdapter;
import com.data.qingdd.Model.SubOrderBean;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;

import org.greenrobot.eventbus.EventBus;

public class CouponDialog extends Dialog {
    private Context context;
    private SubOrderBean msubOrderBean;
    @BindView(R.id.ivColse)
    ImageView ivColse;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.llNo)
    LinearLayout llNo;
    @BindView(R.id.cb_store)
    CheckBox cbStore;
    private View.OnClickListener onClickListener;
    private TabHomeBean tabHomeBean;
    private DialogCouponListAdapter dialogCouponListAdapter;
    private String bonus;

    public CouponDialog(Context context, SubOrderBean subOrderBean) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
        msubOrderBean = subOrderBean;

    }

    /**
     * Clears every entry's select flag, then sets it on each entry whose bonus id equals bonus.
     * With ids a, b, c and bonus b, only b ends up selected; with no match, none are; duplicate
     * ids are all selected. bonus must not be null, because equals is called on it.
     */
    public void setBonid(String bonus) {
        this.bonus = bonus;
        for (int i = 0; i < msubOrderBean.getData().getBonus_list().size(); i++) {
            msubOrderBean.getData().getBonus_list().get(i).setSelect(false);
            if (bonus.equals(msubOrderBean.getData().getBonus_list().get(i).getBonus_id())) {
                msubOrderBean.getData().getBonus_list().get(i).setSelect(true);
            }
        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        ButterKnife.bind(this);
        //设置属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
        rvCoupon.setLayoutManager(gridLayoutManager);
        dialogCouponListAdapter = new DialogCouponListAdapter();
        dialogCouponListAdapter.bindToRecyclerView(rvCoupon);
        dialogCouponListAdapter.setNewData(msubOrderBean.getData().getBonus_list());


        dialogCouponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Reads from the adapter's current data, so the posted object is the entry at the
                // tapped position, including its select flag.
                EventBus.getDefault().post(dialogCouponListAdapter.getData().get(position));
                dismiss();
            }
        });
        // A click on a child view inside a row posts and dismisses exactly as a tap on the row
        // itself does.
        dialogCouponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                EventBus.getDefault().post(dialogCouponListAdapter.getData().get(position));
                dismiss();
            }
        });


    }

    @OnClick({R.id.ivColse, R.id.llNo, R.id.cb_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivColse:
                dismiss();
                break;
            case R.id.llNo:
            // llNo and cb_store share one branch, which posts a freshly built BonusListBean with
            // default fields rather than any list entry.
            case R.id.cb_store:
                EventBus.getDefault().post(new SubOrderBean.DataBean.BonusListBean());
                dismiss();
                break;

        }
    }
}
