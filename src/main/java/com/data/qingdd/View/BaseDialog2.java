/*
 * Shows a centred, content-sized dialog with a title, a message and a right button, plus an
 * optional left button. Builder stores texts and listeners directly in the dialog's private
 * fields. onCreate inflates dialog_base on first show and pushes those values into the views.
 * Everything must be set before show, because later Builder calls only change the fields.
 */
package com.data.qingdd.View;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.data.qingdd.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class BaseDialog2 extends Dialog {

    private TextView tvTitle;
    private TextView tvMsg;
    private QMUIRoundButton btnRight;
    private QMUIRoundButton btnLeft;
    private String mTitle;
    private String mMessage;
    private String positiveText;
    private String negativeText;
    private View mView;
    private OnClickListener onPositiveListener;
    private OnClickListener onNegativeListener;

    /**
     * Private, so dialogs are made only by Builder, one per Builder instance.
     */
    private BaseDialog2(Context context) {
        super(context, R.style.share_dialog);
    }

    /**
     * Sets the message as HTML. It depends on tvMsg, which exists only after onCreate has run, so
     * it must be called after show.
     */
    public void setTextMoney(String text) {
        tvMsg.setText(Html.fromHtml(text));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base);
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        btnRight = findViewById(R.id.bt_right);
        btnLeft = findViewById(R.id.bt_left);
        // WRAP_CONTENT for both height and width, with centre gravity, makes the window only as
        // large as its content.
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(layoutParams);

        // Null or empty strings are skipped, so the layout's default texts stay visible.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            tvMsg.setText(mMessage);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            btnRight.setText(positiveText);
        }
        // Without negative text the left button is GONE and takes no space. With it, the button is
        // shown and forwards clicks.
        if (!TextUtils.isEmpty(negativeText)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(negativeText);
            // The second argument passed to the listener is the button's view id. The dialog stays
            // open unless the listener dismisses it.
            btnLeft.setOnClickListener(v -> onNegativeListener.onClick(BaseDialog2.this, v.getId()));
        } else {
            btnLeft.setVisibility(View.GONE);
        }
        // The right button is made visible and clickable in every case, whether or not positive
        // text was given.
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(v -> onPositiveListener.onClick(BaseDialog2.this, v.getId()));
    }


    public static class Builder {

        private BaseDialog2 mDialog;

        public Builder(Context context) {
            this.mDialog = new BaseDialog2(context);
        }

        public Builder setTitle(String title) {
            this.mDialog.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.mDialog.mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.mDialog.positiveText = text;
            this.mDialog.onPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.mDialog.negativeText = text;
            this.mDialog.onNegativeListener = listener;
            return this;
        }

        public Builder setView(View v) {
            this.mDialog.mView = v;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.mDialog.setOnCancelListener(onCancelListener);
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.mDialog.setOnDismissListener(onDismissListener);
            return this;
        }

        /**
         * Hands back the one dialog this Builder has filled in; repeated calls return the same
         * object.
         */
        public BaseDialog2 create() {
            return this.mDialog;
        }
    }
}
