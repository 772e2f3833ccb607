/*
 * Bottom sheet dialog that shows the zones of a TabHomeBean in a vertical list and closes when its
 * button is tapped. The bean is kept from the constructor and handed to the adapter in onCreate.
 * The button posts no event and only dismisses the dialog.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.qingdd.Adapter.DisListAdapter;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class DisDialog extends Dialog {
    private Context context;
    private DisListAdapter disListAdapter;
    @BindView(R.id.RvDis)
    RecyclerView RvDis;
    @BindView(R.id.BtnBuy)
    QMUIRoundButton BtnBuy;
    private View.OnClickListener onClickListener;
    private TabHomeBean tabHomeBean;

    /**
     * bean must have data with zones, because onCreate passes getData().getZones() straight to the
     * adapter.
     */
    public DisDialog(Context context, TabHomeBean bean) {
        super(context, R.style.recharge_pay_dialog);
        tabHomeBean = bean;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dis);
        ButterKnife.bind(this);
        //设置属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        RvDis.setLayoutManager(new LinearLayoutManager(context));
        disListAdapter = new DisListAdapter();
        disListAdapter.bindToRecyclerView(RvDis);
        // Rows come only from the bean passed in, and the list is filled once, when the dialog is
        // first created.
        disListAdapter.setNewData(tabHomeBean.getData().getZones());
    }

    @OnClick(R.id.BtnBuy)
    public void onViewClicked() {
        dismiss();
    }
}
