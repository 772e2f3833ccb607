/*
 * Lists the kinds of personal data the app collects and lets the user open each one. The device
 * row shows the device maker, brand and model in a dialog, with no login needed. Every other row
 * needs a login: a logged-out user is sent to the login screen. Otherwise each row opens the
 * screen holding that data, such as collections, browsing history, addresses, orders or the user
 * profile.
 */
package com.data.qingdd.Activity;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.utils.SPUtils;

/**
 * 个人信息收集清单：每行说明收集的信息，点击查看对应内容
 */
public class XinxiQingdanActivity extends BaseActivity {
    @BindView(R.id.llInfoDevice)
    LinearLayout llInfoDevice;
    @BindView(R.id.llInfoCollect)
    LinearLayout llInfoCollect;
    @BindView(R.id.llInfoBrowse)
    LinearLayout llInfoBrowse;
    @BindView(R.id.llInfoAddr)
    LinearLayout llInfoAddr;
    @BindView(R.id.llInfoTrade)
    LinearLayout llInfoTrade;
    @BindView(R.id.llInfoBase)
    LinearLayout llInfoBase;

    @Override
    protected int getLayout() {
        return R.layout.activity_xinxi;
    }

    /**
     * Nothing to set up, because all behavior is in the click handler.
     */
    @Override
    protected void init() {

    }

    @OnClick({R.id.llInfoDevice, R.id.llInfoCollect, R.id.llInfoBrowse, R.id.llInfoAddr, R.id.llInfoTrade, R.id.llInfoBase})
    public void onViewClicked(View view) {
        // Handled before the login check, so device details can be viewed while logged out.
        if (view.getId() == R.id.llInfoDevice) {
            new BaseDialog.Builder(this)
                    .setTitle("设备信息")
                    .setMessage("设备厂商：" + Build.MANUFACTURER + "\n设备品牌：" + Build.BRAND
                            + "\n设备型号：" + Build.MODEL + "\n操作系统：ANDROID")
                    .setPositiveButton("知道了", (di, i) -> di.dismiss())
                    .create().show();
            return;
        }
        // Example: a logged-out tap on the address row opens the login screen, not the address
        // list.
        if (!SPUtils.isLogin(this)) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.llInfoCollect:
                startActivity(MycollectActivity.class);
                break;
            case R.id.llInfoBrowse:
                startActivity(MyFootActivity.class);
                break;
            case R.id.llInfoAddr:
                startActivity(MyAddressListActivity.class);
                break;
            case R.id.llInfoTrade:
                startActivity(MyOrderActivity.class);
                break;
            case R.id.llInfoBase:
                startActivity(UserActivity.class);
                break;
        }
    }
}
