/*
 * Shows a centered, full-width payment dialog for a fixed amount. When it is created, it scans the
 * recharge list for an entry with activity type "4" and derives a pay amount and a coin bonus text
 * from that entry. Two mutually exclusive checkboxes choose a payment type. Submitting posts a
 * ChargeTypeBus event with that type and the values stored in onCreate to the default EventBus,
 * then closes the dialog. ButterKnife.bind must run after setContentView so that the bound views
 * exist before any text is set.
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

import com.data.qingdd.Model.ChargeTypeBus;
import com.data.qingdd.Model.RechargeListBean;
import com.data.qingdd.Model.SubOrderBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.StringUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class RechargePayDialog extends Dialog {
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvRe1)
    TextView tvRe1;
    @BindView(R.id.tvRe2)
    TextView tvRe2;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.tvPayAmount)
    TextView tvPayAmount;
    @BindView(R.id.cb2)
    CheckBox cb2;
    private Context context;
    private SubOrderBean msubOrderBean;
    /**
     * Starts at 2, the value the cb2 branch sets, so submitting without tapping either option
     * sends 2; the cb1 and llre branch switches it to 1.
     */
    private int payType = 2;
    private View.OnClickListener onClickListener;
    /**
     * activity_id and pay_money are filled only by the type "4" scan in onCreate. They stay null
     * when the list's error code is nonzero or no entry matches, and then the submit event carries
     * nulls.
     */
    private String activity_id;
    private String pay_money;
    private RechargeListBean rechargeListBean;
    /**
     * Set once in the constructor; it is both displayed and used as the dividend in the bonus
     * calculation.
     */
    private double PayAmount;
    @BindView(R.id.benSub)
    QMUIRoundButton benSub;

    public RechargePayDialog(Context context, double PayAmount, RechargeListBean rechargeListBean) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
        this.rechargeListBean=rechargeListBean;
        this.PayAmount=PayAmount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge);
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        // Concatenating a double prints its Java form, so an amount of 50 shows as "50.0", and the
        // line below shows it the same way.
        tvAmount.setText(PayAmount+"");
        tvPayAmount.setText("在线支付"+"¥"+PayAmount+"元");
        // Compute the amount to pay and the coins earned for activity type "4"

        if(rechargeListBean.getError()==0){
            // Every entry is checked, so if several have activity type "4" the last one wins and
            // overwrites activity_id, pay_money and both texts.
            for (int i = 0; i <rechargeListBean.getData().size() ; i++) {
                if(rechargeListBean.getData().get(i).getActivity_type().equals("4")){
                    // A pay_money or give_away_money string that is not a number makes parseDouble
                    // throw, and nothing here catches it, so onCreate would fail.
                    double MyinPutMoney = Double.parseDouble(rechargeListBean.getData().get(i).getPay_money());
                    double Fenmu = Double.parseDouble(rechargeListBean.getData().get(i).getGive_away_money());
                    double mBeiShu = StringUtils.divide(PayAmount,MyinPutMoney);
                    activity_id= rechargeListBean.getData().get(i).getActivity_id();
                    // The quotient from StringUtils.divide, plus one, is passed with the entry's
                    // pay amount to countPrice2. The result is both the amount shown in tvRe1 and
                    // the pay_money sent on submit.
                    double result = StringUtils.countPrice2(MyinPutMoney,mBeiShu+1);
                    pay_money=String.valueOf(result);
                    tvRe1.setText("支付"+"¥"+result+"元");
                    // The coin count comes from countCoupons100, which gets the entry's give-away
                    // value and the computed result, both as strings.
                    tvRe2.setText("获得"+result+"元"+StringUtils.countCoupons100(Fenmu+"",result+"")+"金币");

                }
            }
        }


    }

    @OnClick({R.id.ivClose, R.id.llre, R.id.cb1, R.id.cb2, R.id.benSub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.benSub:
                // Posting before dismiss hands subscribers the chosen payType together with the
                // activity_id and pay_money computed in onCreate.
                EventBus.getDefault().post(new ChargeTypeBus(payType,activity_id,pay_money));
                dismiss();
                break;
            case R.id.cb1:
            case R.id.llre:
                // A CheckBox toggles itself before this handler runs, so both states are set
                // explicitly. This keeps exactly one option checked even when the already checked
                // box is tapped, and a tap on the llre row selects the same option as cb1.
                cb1.setChecked(true);
                cb2.setChecked(false);
                payType = 1;
                break;
            case R.id.cb2:
                cb1.setChecked(false);
                cb2.setChecked(true);
                payType = 2;
                break;
        }
    }


}
