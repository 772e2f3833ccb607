/*
 * Shows a centred, content-sized confirmation dialog with a title, a message and one or two
 * rounded buttons. Builder writes text and click listeners straight into the dialog's private
 * fields. onCreate runs when the dialog is first shown and copies those fields into the inflated
 * views, then wires the buttons. Values must therefore be set before show; setter calls after
 * onCreate change only the fields, not what is displayed.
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

public class BaseDialog extends Dialog {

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
     * Private, so instances come only through Builder, which makes exactly one dialog per Builder.
     */
    private BaseDialog(Context context) {
        super(context, R.style.share_dialog);
    }

    /**
     * Renders the text as HTML in the message view. tvMsg is assigned only in onCreate, so call
     * this after the dialog has been shown.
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
        // Centring plus WRAP_CONTENT in both directions sizes the window to the dialog_base layout
        // instead of the theme's default width.
        Window win = getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(layoutParams);

        // A null or empty value leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            tvMsg.setText(mMessage);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            btnRight.setText(positiveText);
        }
        // The left button appears only when negative text is given. GONE removes its space, so the
        // right button takes the row alone.
        if (!TextUtils.isEmpty(negativeText)) {
            btnLeft.setVisibility(View.VISIBLE);
            btnLeft.setText(negativeText);
            // The listener gets this dialog and the clicked button's view id. Nothing here
            // dismisses the dialog, so the listener must do that.
            btnLeft.setOnClickListener(v -> onNegativeListener.onClick(BaseDialog.this, v.getId()));
        } else {
            btnLeft.setVisibility(View.GONE);
        }
        // The right button is always shown and wired, even when no positive text was set.
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(v -> onPositiveListener.onClick(BaseDialog.this, v.getId()));
    }


    public static class Builder {

        private BaseDialog mDialog;

        public Builder(Context context) {
            this.mDialog = new BaseDialog(context);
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
         * Returns the same instance on every call, with every setter already applied to it.
         */
        public BaseDialog create() {
            return this.mDialog;
        }
    }
}
