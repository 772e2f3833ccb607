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
 * 首页弹窗广告：第一个区块的图片（无区块时用区块组图标），点击打开其链接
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

        TabHomeBean.DataBean.ZonesBean zone = tabHomeBean.getData().getZones().get(0);
        String pic = zone.getZone_icon();
        String link = zone.getZone_more_link();
        if (zone.getBlocks() != null && zone.getBlocks().size() > 0) {
            pic = zone.getBlocks().get(0).getBlock_pic();
            link = zone.getBlocks().get(0).getBlock_link();
        }
        ImageView ivImg = findViewById(R.id.ivImg);
        GlideUtils.load(context, pic, ivImg);
        String finalLink = link;
        ivImg.setOnClickListener(v -> {
            dismiss();
            Tools.Open2(finalLink, context);
        });
        findViewById(R.id.tvClose).setOnClickListener(v -> dismiss());
    }
}
