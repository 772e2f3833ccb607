/*
 * Second step of SMS login: it shows the number the code went to, starts a 60-second resend
 * countdown, and lets the user either request a new code or submit the one received. Both requests
 * build a JSON object holding an action, the phone and device fields, encrypt its text with
 * DesUtil into one "data" form field, post it, then decrypt the reply and read it as a Gbean,
 * where error 0 means success. The countdown timer is shared state: init starts it, a successful
 * resend restarts it, and onDestroy cancels it. A successful login writes a login flag and the
 * phone to SPUtils and closes the screen.
 */
package com.data.qingdd.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 输入短信验证码登录（LoginActivity 发送验证码后打开）
 */
public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.btn_login)
    QMUIRoundButton btnLogin;
    private String phone;
    /**
     * Chooses the biztype sent with a resend: true sends "BIZ", and false, which is also the
     * default when the extra is absent, sends "REG".
     */
    private boolean isT;
    /**
     * Created once in init and reused; each start() runs a fresh full 60-second window from the
     * beginning.
     */
    private MyCountDownTimer mMyCountDownTimer;

    @Override
    protected int getLayout() {
        return R.layout.activity_logincode;
    }

    @Override
    protected void init() {
        // The phone comes only from the launching intent and is used in both requests and stored
        // on login, so a missing extra gives null in each of those places and "null" in the label.
        phone = getIntent().getStringExtra("Phone");
        isT = getIntent().getBooleanExtra("isT", false);
        tvPhone.setText("验证码已发送至 " + phone);
        //验证码刚发送，开始倒计时
        mMyCountDownTimer = new MyCountDownTimer(60000, 1000);
        mMyCountDownTimer.start();
    }

    @OnClick({R.id.tvCode, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCode:
                getCode();
                break;
            case R.id.btn_login:
                // Only an empty code after trimming is stopped here; any other text is sent and
                // judged by the server.
                if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                Login();
                break;
        }
    }

    private void getCode() {
        // The dialog opened here is closed by hideDialog in both callbacks, including the failure
        // path.
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getsmscaptcha");
        object.addProperty("mobile", phone);
        if (isT) {
            object.addProperty("biztype", "BIZ");
        } else {
            object.addProperty("biztype", "REG");
        }
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", Build.MANUFACTURER);
        object.addProperty("phonebrand", Build.BRAND);
        object.addProperty("phonetype", Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            // UTF-8 is a charset every Java platform must support, so this checked exception does
            // not occur in practice.
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            // The whole JSON text becomes the single form value "data"; the server sees no plain
            // fields.
            params.put("data", DesUtil.encrypt(object.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    // The reply is decrypted before parsing; any exception while decrypting,
                    // parsing or reading the result is only printed, and the screen stays as it
                    // was.
                    String jiemi = DesUtil.decrypt(response);
                    LogUtils.e(jiemi);
                    Gbean gbean = new Gson().fromJson(jiemi, Gbean.class);
                    if (gbean.getError() == 0) {
                        // The countdown restarts only after the server accepts the send; a
                        // rejected send shows the server message and leaves tvCode as it was.
                        mMyCountDownTimer.start();
                    } else {
                        ToastUtils.show(gbean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void Login() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "loginbysms");
        jsonObject.addProperty("mobile", phone);
        // Trimmed the same way as the emptiness check in onViewClicked, so the checked text is the
        // text that is sent.
        jsonObject.addProperty("captcha", etCode.getText().toString().trim());
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        try {
            jsonObject.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {
            params.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String s = DesUtil.decrypt(response);
                    LogUtils.e(s);
                    Gbean gbean = new Gson().fromJson(s, Gbean.class);
                    if (gbean.getError() == 0) {
                        // These two preference keys, "user" and "Phone", are what a successful
                        // login writes.
                        SPUtils.put(LoginCodeActivity.this, "user", true);
                        SPUtils.put(LoginCodeActivity.this, "Phone", phone);
                        ToastUtils.show("登录成功");
                        // Closing returns the user to whatever screen lies below this one in the
                        // back stack.
                        finish();
                    } else {
                        ToastUtils.show(gbean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // 倒计时 取消
        mMyCountDownTimer.cancel();
        super.onDestroy();
    }

    // 倒计时
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //结束
        @Override
        public void onFinish() {
            // The end of the countdown is the only place where resend becomes clickable again.
            tvCode.setText("重新获取验证码");
            tvCode.setClickable(true);
            tvCode.setTextColor(Color.parseColor("#E53028"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Locked on every tick so a resend cannot be requested mid-count; for example, 45300
            // ms left gives 45300 / 1000 = 45 and the label "45s".
            tvCode.setClickable(false);
            tvCode.setText(millisUntilFinished / 1000 + "s");
            tvCode.setTextColor(Color.parseColor("#ff666666"));
        }
    }
}
