/*
 * Shown after an account is removed; every exit from this screen goes back to a fresh
 * MainActivity. The top bar's left action, the system back button and the Btn button each start
 * MainActivity with the NEW_TASK and CLEAR_TASK flags. Those flags clear the current task,
 * including this screen, so MainActivity is left as the only activity.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RemoveSuccActivity extends BaseActivity {

    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.Btn)
    QMUIRoundButton Btn;

    @Override
    protected void init() {
        // Set up in init, so the top bar must already be bound when init runs.
        tpBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RemoveSuccActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_removesucc;
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.Btn)
    public void onViewClicked() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
