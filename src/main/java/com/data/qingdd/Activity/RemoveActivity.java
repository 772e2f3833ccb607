/*
 * Shows the account-removal screen, where the user must tick a checkbox image before the removal
 * button does anything. isSelete holds the tick state and the icon is swapped to match it. The
 * button either shows a toast asking for the tick or opens a confirmation dialog. Confirming that
 * dialog opens a RemoveDialog.
 */
package com.data.qingdd.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.data.qingdd.Dialog.RemoveDialog;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RemoveActivity extends BaseActivity {

    /**
     * Holds 0 for unticked and 1 for ticked; ivSelect toggles it and btn_general reads it.
     */
    private int isSelete = 0;
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.ivSelect)
    ImageView ivSelect;
    @BindView(R.id.btn_general)
    QMUIRoundButton btnGeneral;
    @BindView(R.id.tvP)
    TextView tvP;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_remove;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick methods after the base class has run, so the
        // views below are set before any click can arrive.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ivSelect, R.id.btn_general})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSelect:
                // Each tap flips the state and swaps the background between the ticked and
                // unticked images, so the icon always matches isSelete.
                if (isSelete == 0) {
                    isSelete = 1;
                    ivSelect.setBackgroundResource(R.mipmap.gouxuan);
                } else {
                    isSelete = 0;
                    ivSelect.setBackgroundResource(R.mipmap.weugouxuan);
                }
                break;
            case R.id.btn_general:
                // While unticked, the button only shows a toast asking the user to tick.
                if (isSelete == 0) {
                    show("请勾选");
                } else {
                    // Confirming opens a RemoveDialog and then closes this prompt; cancelling only
                    // closes it.
                    new BaseDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("账号注销后，数据将永久删除不可恢复！你确定要注销吗？")
                            .setPositiveButton("确认注销", (dialog, which) -> {
                                new RemoveDialog(RemoveActivity.this).show();
                                dialog.dismiss();
                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .create().show();
                }
                break;

        }
    }

    /**
     * Bound to tvP, but its body is empty, so tapping that text has no effect.
     */
    @OnClick(R.id.tvP)
    public void onViewClicked() {
    }
}
