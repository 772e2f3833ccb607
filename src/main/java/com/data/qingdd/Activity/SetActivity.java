/*
 * Settings screen. Its rows open the information list, two web pages for the usage and privacy
 * terms, and account removal, and it has a logout button. init hides the logout button when the
 * user is not logged in. Account removal sends a logged-out user to the login screen instead.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.cook.PersistentCookieStore;
import com.data.qingdd.utils.SPUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.llXinxi)
    LinearLayout llXinxi;
    @BindView(R.id.llXieyi)
    LinearLayout llXieyi;
    @BindView(R.id.llYinsi)
    LinearLayout llYinsi;
    @BindView(R.id.llRemove)
    LinearLayout llRemove;
    @BindView(R.id.btn_out)
    QMUIRoundButton btnOut;

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void init() {
        // Visibility is set only here, and nothing in this class shows the button again.
        if (!SPUtils.isLogin(this)) {
            btnOut.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.llXinxi, R.id.llXieyi, R.id.llYinsi, R.id.llRemove, R.id.btn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llXinxi:
                startActivity(XinxiQingdanActivity.class);
                break;
            case R.id.llXieyi:
                // WebActivity reads the url and title extras to load the page and set its title.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://terms.example/xieyi/qingdd.html");
                intent.putExtra("title", "使用协议");
                startActivity(intent);
                break;
            case R.id.llYinsi:
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("url", "http://privacy.example/qdd/privacy.html");
                intent2.putExtra("title", "隐私协议");
                startActivity(intent2);
                break;
            case R.id.llRemove:
                if (!SPUtils.isLogin(this)) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(RemoveActivity.class);
                break;
            case R.id.btn_out:
                //退出登录
                new PersistentCookieStore(this).removeAll();
                SPUtils.put(this, "user", false);
                finish();
                break;
        }
    }
}
