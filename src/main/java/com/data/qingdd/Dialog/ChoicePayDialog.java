/*
 * Bottom sheet dialog that lets the user pick one of two payment rows and reports the choice over
 * the default EventBus as a ChoicePayBus. The caller passes the current choice, which onCreate
 * uses to pre-check one of the two check boxes. Tapping either check box or its surrounding row
 * posts 1 for the first row or 2 for the second, then closes the dialog. The close icon only
 * dismisses and posts nothing.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.qingdd.Adapter.BaoListAdapter;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;

import org.greenrobot.eventbus.EventBus;

public class ChoicePayDialog extends Dialog {
    private Context context;
    private BaoListAdapter disListAdapter;

    @BindView(R.id.ivColse)
    ImageView ivColse;
    @BindView(R.id.cb1)
    CheckBox cb1;
    @BindView(R.id.llwei)
    LinearLayout llwei;
    @BindView(R.id.cb2)
    CheckBox cb2;
    @BindView(R.id.llAli)
    LinearLayout llAli;

    private View.OnClickListener onClickListener;
    private TabHomeBean tabHomeBean;
    private int payType;

    /**
     * A payType of 1 pre-checks cb1; any other value, including 0, pre-checks cb2.
     */
    public ChoicePayDialog(Context context,int payType) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
        this.payType = payType;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choicepay);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        //设置属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Makes the window full width, pinned to the bottom edge with no vertical offset.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        if (payType==1){
            cb1.setChecked(true);
            cb2.setChecked(false);
        }else {
            cb1.setChecked(false);
            cb2.setChecked(true);
        }


        // ivColse is not in the @OnClick id list, so its close behaviour is attached here by hand.
        ivColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @OnClick({R.id.cb1, R.id.llwei, R.id.cb2, R.id.llAli})
    public void onViewClicked(View view) {
        // Every listed case dismisses after posting, so a subscriber gets one event per tap. Any
        // other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.cb1:
                EventBus.getDefault().post(new com.data.qingdd.Model.ChoicePayBus(1));
                dismiss();
                break;
            case R.id.llwei:
                EventBus.getDefault().post(new com.data.qingdd.Model.ChoicePayBus(1));
                dismiss();
                break;
            case R.id.cb2:
                EventBus.getDefault().post(new com.data.qingdd.Model.ChoicePayBus(2));
                dismiss();
                break;
            case R.id.llAli:
                EventBus.getDefault().post(new com.data.qingdd.Model.ChoicePayBus(2));
                dismiss();
                break;
        }
    }
}
