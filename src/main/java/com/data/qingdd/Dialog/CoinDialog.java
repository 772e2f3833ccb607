/*
 * Bottom sheet dialog that offers to spend account coins on an order and reports the amount to use
 * as a CoinBus event. onCreate shows the coin balance and the deductible amount, which is the
 * smaller of the balance and the order total. It also sets the check box from the isCoin flag
 * passed by the caller. Tapping the check box posts that amount when the box ends up checked, or
 * 0.0 when it ends up unchecked, and then closes the dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.qingdd.Model.CoinBus;
import com.data.qingdd.Model.SubOrderBean;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;

import org.greenrobot.eventbus.EventBus;

public class CoinDialog extends Dialog {
    private Context context;

    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.ivColse)
    ImageView ivColse;
    @BindView(R.id.tvDiMoney)
    TextView tvDiMoney;
    @BindView(R.id.tvDi)
    TextView tvDi;
    @BindView(R.id.cb_store)
    CheckBox cbStore;

    private View.OnClickListener onClickListener;
    private TabHomeBean tabHomeBean;
    private SubOrderBean msubOrderBean;
    private boolean isCoin;

    /**
     * subOrderBean is read in onCreate and on every check box tap, so its data and total must be
     * present.
     */
    public CoinDialog(Context context, SubOrderBean subOrderBean,boolean isCoin) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
        this.isCoin = isCoin;
        msubOrderBean=subOrderBean;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coin);
        ButterKnife.bind(this);
        //设置属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        // Shows the smaller of balance and order total. A balance of 30 with a total of 20 shows
        // ¥20 and 抵用20金币; a balance of 10 with a total of 20 shows ¥10. Equal values take the else
        // branch, which shows the same number.
        if (msubOrderBean.getData().getYour_surplus()>msubOrderBean.getData().getTotal().getAmount()){
            tvDiMoney.setText("¥"+msubOrderBean.getData().getTotal().getAmount()+"");
            tvDi.setText("抵用"+msubOrderBean.getData().getTotal().getAmount()+"金币");
        }else {
            tvDiMoney.setText("¥"+msubOrderBean.getData().getYour_surplus()+"");
            tvDi.setText("抵用"+msubOrderBean.getData().getYour_surplus()+"金币");
        }
        tvCoin.setText("账户金币："+msubOrderBean.getData().getYour_surplus()+"");

        if (isCoin){
            cbStore.setChecked(true);
        }else {
            cbStore.setChecked(false);
        }

    }

    @OnClick({R.id.ivColse, R.id.cb_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivColse:
                dismiss();
                break;
            case R.id.cb_store:
                // A CheckBox toggles its own state before its click listener runs, so isChecked
                // here is the state after this tap.
                if (cbStore.isChecked()){
                    // Uses the same minimum as onCreate, so the posted amount matches the text the
                    // user saw.
                    if (msubOrderBean.getData().getYour_surplus()>msubOrderBean.getData().getTotal().getAmount()){
                        EventBus.getDefault().post(new CoinBus(msubOrderBean.getData().getTotal().getAmount()));
                    }else {
                        EventBus.getDefault().post(new CoinBus(msubOrderBean.getData().getYour_surplus()));
                    }
                }else {
                    EventBus.getDefault().post(new CoinBus(0.0));
                }
                dismiss();
                break;
        }
    }
}
