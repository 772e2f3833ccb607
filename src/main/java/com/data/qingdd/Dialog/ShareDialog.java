/*
 * Shows a bottom-anchored, full-width sheet of share targets for one goods item. After onCreate
 * inflates the layout and binds the views, each platform row sends the item's name, link and image
 * to OnekeyShare for that platform. Only the cancel label closes the sheet; picking a platform
 * leaves it open. The GoodsDetail passed to the constructor is the only data source, and it is
 * read again on each click.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.data.qingdd.Model.GoodsDetail;
import com.data.qingdd.R;
import com.mob.MobSDK;

public class ShareDialog extends Dialog {

    @BindView(R.id.llwei)
    LinearLayout llwei;
    @BindView(R.id.llQuan)
    LinearLayout llQuan;
    @BindView(R.id.llweiBo)
    LinearLayout llweiBo;
    @BindView(R.id.llQQ)
    LinearLayout llQQ;
    @BindView(R.id.llQQkong)
    LinearLayout llQQkong;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    GoodsDetail mgoodsDetail;

    public ShareDialog(Context context, GoodsDetail goodsDetail) {
        super(context, R.style.recharge_pay_dialog);
        mgoodsDetail = goodsDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {//在里面实现dialog具体内容的创建
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lay = window.getAttributes();
        // Full width, bottom gravity and a zero y offset place the sheet flush against the bottom
        // edge of the screen.
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.y = 0;
        window.setAttributes(lay);
    }

    @OnClick({R.id.llwei, R.id.llQuan, R.id.llweiBo, R.id.llQQ, R.id.llQQkong, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llwei:
                showShare(Wechat.NAME);
                break;
            case R.id.llQuan:
                showShare(WechatMoments.NAME);
                break;
            case R.id.llweiBo:
                showShare(SinaWeibo.NAME);
                break;
            case R.id.llQQ:
                showShare(QQ.NAME);
                break;
            case R.id.llQQkong:
                showShare(QZone.NAME);
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        // Every caller here passes a non-null platform name, so the platform is always set on
        // these paths.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // mgoodsDetail and its data must be non-null here, or these getters throw. The item URL
        // serves as both the title link and the share link, and the body text is left empty.
        oks.setTitle(mgoodsDetail.getData().getGoods_name());
        oks.setTitleUrl(mgoodsDetail.getData().getUrl());
        oks.setText("");
        oks.setImageUrl(mgoodsDetail.getData().getGoods_img());
        oks.setUrl(mgoodsDetail.getData().getUrl());
        oks.show(MobSDK.getContext());
    }
}
