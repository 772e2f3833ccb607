/*
 * Shows the login-help text of dialog_qus centred on screen and sized to its content, and closes
 * when tvClose is tapped.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.data.qingdd.R;

/**
 * 登录遇到问题的说明
 */
public class QusDialog extends Dialog {

    public QusDialog(Context context) {
        super(context, R.style.recharge_pay_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qus);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // With CENTER gravity, a y of 0 leaves the dialog in the middle of the screen with no
        // vertical shift.
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
    }
}
