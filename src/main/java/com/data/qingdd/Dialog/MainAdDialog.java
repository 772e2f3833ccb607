/*
 * Shows a centred pop-up ad built from a TabHomeBean. The picture of the first block of the first
 * zone is loaded into ivImg through GlideUtils. Tapping the picture closes the dialog and passes
 * the block link to Tools.Open2, while tvClose only closes it.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.Tools;

/**
 * 首页弹窗广告：第一个区块的图片，点击打开其链接
 */
public class MainAdDialog extends Dialog {
    private Context context;
    private TabHomeBean tabHomeBean;

    public MainAdDialog(Context context, TabHomeBean bean) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
        tabHomeBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mainad);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        // Precondition: data, its zones and that zone's blocks must each hold at least one entry,
        // or get(0) throws while the dialog is being created.
        TabHomeBean.DataBean.ZonesBean.BlocksBean block = tabHomeBean.getData().getZones().get(0).getBlocks().get(0);
        ImageView ivImg = findViewById(R.id.ivImg);
        GlideUtils.load(context, block.getBlock_pic(), ivImg);
        ivImg.setOnClickListener(v -> {
            dismiss();
            Tools.Open2(block.getBlock_link(), context);
        });
        findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
    }
}
