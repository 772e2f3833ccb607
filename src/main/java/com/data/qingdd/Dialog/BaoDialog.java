/*
 * A full-width dialog pinned to the screen bottom lists the zones from a TabHomeBean in a
 * RecyclerView and closes when the buy button is tapped. The constructor only stores the bean.
 * onCreate then inflates the layout, binds views through ButterKnife, stretches the window and
 * hands the zones to a BaoListAdapter.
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

import com.data.qingdd.Adapter.BaoListAdapter;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class BaoDialog extends Dialog {
    private BaoListAdapter disListAdapter;
    private View.OnClickListener onClickListener;
    private TabHomeBean tabHomeBean;
    @BindView(R.id.RvDis)
    RecyclerView RvDis;
    @BindView(R.id.BtnBuy)
    QMUIRoundButton BtnBuy;
    private Context context;

    public BaoDialog(Context context, TabHomeBean tabHomeBean) {
        // Uses the recharge_pay_dialog theme. The bean is read only later in onCreate, so its data
        // must be present by then.
        super(context, R.style.recharge_pay_dialog);
        this.tabHomeBean = tabHomeBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bao);
        // Binding has to follow setContentView so RvDis and BtnBuy resolve in the inflated layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        // Bottom gravity with y 0 and a MATCH_PARENT width makes the dialog a sheet flush with the
        // screen bottom. setAttributes applies the edited params.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.y = 0;
        window.setAttributes(params);
        RvDis.setLayoutManager(new LinearLayoutManager(context));
        disListAdapter = new BaoListAdapter();
        disListAdapter.bindToRecyclerView(RvDis);
        // The adapter is attached to the list before data arrives, and whatever getZones returns
        // becomes the rows.
        disListAdapter.setNewData(tabHomeBean.getData().getZones());
    }

    /**
     * Tapping buy does nothing beyond closing the dialog.
     */
    @OnClick(R.id.BtnBuy)
    public void onViewClicked() {
        dismiss();
    }
}
