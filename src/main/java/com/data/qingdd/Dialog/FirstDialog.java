/*
 * Shows the first-launch terms dialog, which stays up until the user answers. Two links open
 * WebActivity with a url and a title extra. The no and yes buttons close the dialog and then
 * report 0 or 1 to the listener given to setOnBottomListener. That listener must be set before the
 * user taps either button, since both handlers call it without a check.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.data.qingdd.Activity.WebActivity;
import com.data.qingdd.R;

/**
 * 首次启动的隐私协议弹窗：不同意 position 0，同意 position 1
 */
public class FirstDialog extends Dialog {
    private Context context;
    private OnBottomSelectListener onBottomSelectListener;

    public FirstDialog(Context context) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first);
        // Without this the back key could close the dialog, and neither 0 nor 1 would ever be
        // reported.
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // With CENTER gravity, a y of 0 keeps the dialog in the middle of the screen with no
        // vertical shift.
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        findViewById(R.id.tvXieyi).setOnClickListener(v -> {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", "https://terms.example/xieyi/qingdd.html");
            intent.putExtra("title", "使用协议");
            context.startActivity(intent);
        });
        findViewById(R.id.tvYinsi).setOnClickListener(v -> {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", "http://privacy.example/qdd/privacy.html");
            intent.putExtra("title", "隐私协议");
            context.startActivity(intent);
        });
        // The dialog is dismissed before the callback, so by the time the listener runs this
        // dialog is already closing.
        findViewById(R.id.tvNo).setOnClickListener(v -> {
            dismiss();
            onBottomSelectListener.onSelect(0);
        });
        findViewById(R.id.tvYes).setOnClickListener(v -> {
            dismiss();
            onBottomSelectListener.onSelect(1);
        });
    }

    public void setOnBottomListener(OnBottomSelectListener onBottomSelectListener) {
        this.onBottomSelectListener = onBottomSelectListener;
    }

    public interface OnBottomSelectListener {
        void onSelect(int position);
    }
}
