/*
 * Shows a centered, content-width dialog that unregisters the account after an SMS check, using
 * the phone number stored under "Phone". Tapping tvCode sends a captcha request; on success it
 * shows the server message and starts a 60-second countdown that keeps tvCode disabled. Tapping
 * bt_right sends the entered captcha in an "unregist" request. On success it clears stored
 * cookies, marks the user as logged out, opens RemoveSuccActivity and closes. Both requests put
 * the same app and device fields in a JSON body, pass it through DesUtil.encrypt into a "data"
 * form field, and decrypt and parse the reply as a Gbean, where error 0 means success.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Activity.RemoveSuccActivity;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.R;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.cook.PersistentCookieStore;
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

public class RemoveDialog extends Dialog {
    private Context context;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.bt_right)
    QMUIRoundButton btRight;
    /**
     * Created lazily on the first successful captcha request and reused afterwards; onStop cancels
     * it.
     */
    private MyCountDownTimer mMyCountDownTimer;
    public RemoveDialog(Context context) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remove);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        // The shown number and the one sent in both requests are read from the same preference
        // key, so they always match.
        tvPhone.setText(SPUtils.getString(context,"Phone"));
    }

    @OnClick({R.id.tvCode, R.id.bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCode:
                getCode();
                break;
            case R.id.bt_right:
                // A code made only of spaces counts as empty after trim, so no request is sent and
                // only a toast appears.
                if(StringUtils.isEmpty(etCode.getText().toString().trim())){
                    ToastUtils.show("请输入验证码");
                    break;
                }
                Remove();
                break;
        }
    }

    private void getCode() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","getsmscaptcha");
        jsonObject.addProperty("mobile",SPUtils.getString(context,"Phone"));
        jsonObject.addProperty("biztype","RM");
        jsonObject.addProperty("appcode","QINDD");
        jsonObject.addProperty("appchannel",Constants.get_app_channel(context));
        jsonObject.addProperty("appver","9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand",Build.BRAND);
        jsonObject.addProperty("phonetype",Build.MODEL);
        jsonObject.addProperty("phoneos","ANDROID");
        try {
            // URL-encoding with a fixed charset name cannot actually fail on Android, so this
            // catch never runs in practice.
            jsonObject.addProperty("appname",URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String,String> mMap = new HashMap<>();
        try {
            // If encryption throws, the map stays empty and the POST still goes out without a
            // "data" field.
            mMap.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", mMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String data = DesUtil.decrypt(response);
                    LogUtils.e(data);
                    Gson gson = new Gson();
                    // Any failure to decrypt or parse, or a null Gbean from an empty body, is
                    // caught below and only printed.
                    Gbean gbean = gson.fromJson(data,Gbean.class);
                    // A nonzero error code shows nothing and starts no countdown.
                    if(gbean.getError()==0){
                        ToastUtils.show(gbean.getMessage());
                        if (mMyCountDownTimer == null) {
                            mMyCountDownTimer = new MyCountDownTimer(60000,1000);
                        }
                        // Calling start on a running CountDownTimer restarts the full 60000 ms,
                        // counting in 1000 ms steps.
                        mMyCountDownTimer.start();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void Remove() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","unregist");
        jsonObject.addProperty("mobile",SPUtils.getString(context,"Phone"));
        jsonObject.addProperty("captcha",etCode.getText().toString().trim());
        jsonObject.addProperty("appcode","QINDD");
        jsonObject.addProperty("appchannel",Constants.get_app_channel(context));
        jsonObject.addProperty("appver","9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand",Build.BRAND);
        jsonObject.addProperty("phonetype",Build.MODEL);
        jsonObject.addProperty("phoneos","ANDROID");
        try {
            jsonObject.addProperty("appname",URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String,String> mMap = new HashMap<>();
        try {
            mMap.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", mMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    String data = DesUtil.decrypt(response);
                    LogUtils.e(data);
                    Gson gson = new Gson();
                    Gbean gbean = gson.fromJson(data,Gbean.class);
                    if(gbean.getError()==0){
                        // The cookies and the "user" flag are cleared before the success screen
                        // opens, so the session is gone before that screen appears. A nonzero
                        // error leaves the dialog open with no message.
                        new PersistentCookieStore(context).removeAll();
                        SPUtils.put(context, "user", false);
                        Intent intent = new Intent(context, RemoveSuccActivity.class);
                        context.startActivity(intent);
                        dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // 倒计时 取消
        if (mMyCountDownTimer != null) {

            // Cancelling keeps onTick and onFinish from touching tvCode after the dialog has
            // stopped.
            mMyCountDownTimer.cancel();
        }
    }
    // 倒计时
    class MyCountDownTimer extends CountDownTimer {


        /**
         * millisInFuture is the total run time and countDownInterval is the spacing between onTick
         * calls.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        //结束
        @Override
        public void onFinish() {
            tvCode.setText("重新获取验证码");//下面这句换回高亮
            tvCode.setClickable(true);
            // Restores the label, clickability and main color so a new captcha can be requested.
            tvCode.setTextColor(context.getResources().getColor(R.color.maincolor));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            tvCode.setClickable(false);
            // Integer division floors the remaining time, so 59500 ms shows "59s" and the last
            // tick before onFinish shows a single-digit or zero count.
            tvCode.setText(millisUntilFinished / 1000 + "s");
            tvCode.setTextColor(Color.parseColor("#ff666666"));
        }

    }
}
