/*
 * A plain Dialog with the default theme; it adds no content or behaviour.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 首页弹窗（MainActivity 只声明了该类型的字段）
 */
public class HomeDialog extends Dialog {

    public HomeDialog(Context context) {
        super(context);
    }
}
