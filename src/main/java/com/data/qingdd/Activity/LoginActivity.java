/*
 * Runs the login screen, which offers three routes. An SMS code can be requested for the typed
 * phone number, WeChat or QQ login goes through ShareSDK, and one-key login goes through
 * OneKeyLoginManager. Every route builds a Gson JsonObject with an _action and device fields,
 * DES-encrypts its JSON text into one "data" form parameter, POSTs it to the same api endpoint,
 * and decrypts the reply before reading its error code. The isT extra switches the screen into
 * phone-binding mode: the third-party row is hidden and the SMS code is requested as BIZ instead
 * of REG. A successful login stores "user"=true through SPUtils and finishes; SMS login instead
 * hands off to LoginCodeActivity.
 */
package com.data.qingdd.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.apkfuns.logutils.LogUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.data.qingdd.Dialog.QusDialog;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.TloginBean;
import com.data.qingdd.R;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.FlashLoginUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.btn_general)
    QMUIRoundButton btnGeneral;
    /**
     * Read once in init from the "isT" extra. It is true when thirdLogin reopened this screen so
     * the user can bind a phone number, and it is passed on to getCode's biztype and to
     * LoginCodeActivity.
     */
    private boolean isT;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ivWechat)
    ImageView ivWechat;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.tvP)
    TextView tvP;
    /**
     * State of the agreement checkbox, toggled by on_iv_gou_click. The start value 2 means not
     * agreed and blocks SMS login; 1 means agreed.
     */
    private int loginAgree = 2;
    @BindView(R.id.tvQues)
    TextView tvQues;
    @BindView(R.id.tvP2)
    TextView tvP2;
    @BindView(R.id.llT)
    LinearLayout llT;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_gou)
    ImageView iv_gou;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // A missing extra defaults to false, which is the normal sign-in mode.
        isT = getIntent().getBooleanExtra("isT", false);
        if (isT) {
            // INVISIBLE hides the WeChat and QQ row but keeps its space, so the layout doesn't
            // shift, and a user who is binding a phone can't start another third-party login.
            llT.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Requests an SMS code for the trimmed phone number. Error 0 opens LoginCodeActivity with the
     * phone and isT and closes this screen. Any other error code, or a decrypt or parse failure,
     * only hides the progress dialog and leaves the user here with no message.
     */
    private void getCode() {
        showDialog();
        JsonObject object = new JsonObject();
        object.addProperty("_action", "getsmscaptcha");
        object.addProperty("mobile", etPhone.getText().toString().trim());
        // In binding mode (isT) the server is asked for a BIZ code; normal sign-in asks for a REG
        // code.
        if (isT) {
            object.addProperty("biztype", "BIZ");
        } else {
            object.addProperty("biztype", "REG");
        }
        object.addProperty("appcode", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        object.addProperty("phonebrand", android.os.Build.BRAND);
        object.addProperty("phonetype", android.os.Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            // The platform always supports UTF-8, so in practice this catch never runs.
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        String string = null;
        // If encryption throws, params stays empty and the POST is still sent without a data
        // field.
        try {
            string = DesUtil.encrypt(object.toString());
            LogUtils.e(object.toString());
            params.put("data", string);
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
                    String jiemi = DesUtil.decrypt(response);
                    LogUtils.e(jiemi);
                    Gbean gbean = new Gson().fromJson(jiemi, Gbean.class);
                    // Only error 0 moves forward; the numbers typed and the isT mode are carried
                    // to the code-entry screen.
                    if (gbean.getError() == 0) {
                        Intent intent = new Intent(LoginActivity.this, LoginCodeActivity.class);
                        intent.putExtra("Phone", etPhone.getText().toString().trim());
                        intent.putExtra("isT", isT);
                        startActivity(intent);
                        LoginActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything uses them. If SPUtils reports no logged-in user, the
        // one-key login page is opened, and flashlogintimes is raised so that onResume does not
        // open it a second time.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (!SPUtils.isLogin(this)) {
            flashlogintimes++;
            requestFlashLoginPermission(Manifest.permission.READ_PHONE_STATE, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens one-key login only if onCreate skipped it (counter still 0) and the user is still
        // logged out. The counter is never reset, so returning to this screen later never reopens
        // the page.
        if (flashlogintimes == 0 && !SPUtils.isLogin(this)) {
            flashlogintimes++;
            requestFlashLoginPermission(Manifest.permission.READ_PHONE_STATE, true);
        }
    }


    /**
     * One handler for the SMS button, both third-party icons and the help text, chosen by view id.
     */
    @OnClick({R.id.btn_general, R.id.ivQQ, R.id.ivWechat, R.id.tvQues})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_general:
                // The checks run in order: an empty phone number is reported before the agreement
                // check, and both must pass before getCode sends anything.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                if (loginAgree == 2) {
                    show("请先同意使用协议");
                    return;
                }
                getCode();
                break;
            case R.id.ivWechat:
                // ShareSDK is given this activity before showUser starts authorization. When
                // authorization completes, the stored account record is read and its unionid and
                // nickname go to thirdLogin with code 2.
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                ShareSDK.setActivity(this);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        platform.getDb().exportData();
                        try {
                            // The platform's stored user record is parsed as JSON. If the nickname
                            // or unionid key is missing, JSONException is thrown and the login
                            // stops with only a stack trace.
                            JSONObject jsonObject = new JSONObject(platform.getDb().exportData());
                            String nickname = jsonObject.getString("nickname");
                            String unionid = jsonObject.getString("unionid");
                            thirdLogin(unionid, nickname, 2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                wechat.showUser(null);
                break;
            case R.id.ivQQ:
                // Same flow as WeChat, except QQ's userID is sent as the login id and the
                // third-party code is 1.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                ShareSDK.setActivity(this);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        platform.getDb().exportData();
                        try {
                            JSONObject jsonObject = new JSONObject(platform.getDb().exportData());
                            String nickname = jsonObject.getString("nickname");
                            String unionid = jsonObject.getString("userID");
                            thirdLogin(unionid, nickname, 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                qq.showUser(null);
                break;
            case R.id.tvQues:
                new QusDialog(this).show();
                break;

        }
    }

    /**
     * Sends a third-party login with the account id, the URL-encoded nickname and th (1 from QQ, 2
     * from WeChat). If the reply is error 0 but carries no mobile phone, this screen reopens in
     * binding mode. If a phone is present, the user is marked logged in and the screen finishes.
     */
    private void thirdLogin(String unionid, String nickname, int th) {
        JsonObject object = new JsonObject();
        object.addProperty("_action", "loginbythirdpart");
        object.addProperty("loginid", unionid);
        try {
            object.addProperty("loginname", URLEncoder.encode(nickname, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        object.addProperty("thirdpartcode", th);
        object.addProperty("appcode", "QINDD");
        // appname is set twice here; the later URL-encoded value overwrites this one, because
        // JsonObject.addProperty replaces an existing key.
        object.addProperty("appname", "QINDD");
        object.addProperty("appchannel", Constants.get_app_channel(this));
        object.addProperty("appver", "9.6.7");
        object.addProperty("manufacturer", android.os.Build.MANUFACTURER);
        object.addProperty("phonebrand", android.os.Build.BRAND);
        object.addProperty("phonetype", android.os.Build.MODEL);
        object.addProperty("phoneos", "ANDROID");
        try {
            object.addProperty("appname", URLEncoder.encode("情多多", "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        try {

            params.put("data", DesUtil.encrypt(object.toString()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both callbacks only hide the dialog; a network failure gives the user no
                // message.
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String jiemi = DesUtil.decrypt(response);
                    LogUtils.e(jiemi);
                    TloginBean tloginBean = new Gson().fromJson(jiemi, TloginBean.class);
                    if (tloginBean.getError() == 0) {
                        if (StringUtils.isEmpty(tloginBean.getData().getMobile_phone())) {
                            // This same activity is reopened with isT true, which hides the
                            // third-party row and makes getCode request a BIZ code. The current
                            // instance finishes so that only the binding screen remains.
                            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                            intent.putExtra("isT", true);
                            startActivity(intent);
                            show("请绑定手机号码");
                            LoginActivity.this.finish();
                        } else {
                            // This flag is what onCreate and onResume check through
                            // SPUtils.isLogin to decide whether one-key login is offered again.
                            SPUtils.put(LoginActivity.this, "user", true);
                            LoginActivity.this.finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }
        });
    }

    /**
     * Opens WebActivity on the privacy page, passing the url and title extras it displays.
     */
    @OnClick(R.id.tvP2)
    public void tvP2() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "http://privacy.example/qdd/privacy.html");
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
    }

    /**
     * Same as tvP2, but shows the usage agreement page.
     */
    @OnClick(R.id.tvP)
    public void tvP() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://terms.example/xieyi/qingdd.html");
        intent.putExtra("title", "使用协议");
        startActivity(intent);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Flips loginAgree between 2 and 1 and swaps the checkbox image to match. For example, the
     * first tap from the start value 2 sets 1 (agreed) and shows bg_logingou2.
     */
    @OnClick(R.id.iv_gou)
    public void on_iv_gou_click() {
        if (loginAgree == 1) {
            loginAgree = 2;
            iv_gou.setBackgroundResource(R.drawable.bg_logingou);
        } else {
            loginAgree = 1;
            iv_gou.setBackgroundResource(R.drawable.bg_logingou2);
        }
    }


    /**
     * Counts one-key login attempts made from onCreate and onResume; only whether it is zero
     * matters.
     */
    private int flashlogintimes = 0;
    private int flashlogin_READ_PHONE_STATE = 1000;


    /**
     * Both callers pass open as true, which opens the one-key login page directly. With false it
     * would only fetch phone info through startGetPhoneInfo, without showing the page.
     */
    private void requestFlashLoginPermission(String permission, boolean open) {
        if (open) {
            openFlashLoginActivity(this);
        } else
            startGetPhoneInfo(open);

    }

    /**
     * Asks the SDK for the phone's info. Whatever status comes back, the login page is opened when
     * openFlashLoginUI is true.
     */
    private void startGetPhoneInfo(boolean openFlashLoginUI) {
        long startTime = System.currentTimeMillis();
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int i, String data) {
                if (openFlashLoginUI) {
                    openFlashLoginActivity(LoginActivity.this);
                }
            }
        });
    }

    /**
     * Sets the auth page theme from FlashLoginUtils, then opens the page; the open-status callback
     * does nothing. Only code 1000 from the login listener leads to startFlashLogin with the SDK's
     * result string. Any other code is ignored, and the user stays on this screen.
     */
    public void openFlashLoginActivity(Activity mContext) {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(FlashLoginUtils.getEConfig(mContext), null);
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                if (code == 1000) {

                    try {
                        startFlashLogin(code, result, System.currentTimeMillis());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * Closes the SDK's auth page and removes its listeners, then reads the token from the result
     * JSON. A missing token gives "" from optString, and an empty token skips the server call
     * entirely. Otherwise the token goes out with the flashlogin action, and error 0 in the
     * decrypted reply stores the logged-in flag, shows a toast and finishes.
     */
    private void startFlashLogin(int code, String resp, long sta) {
        try {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneKeyLoginManager.getInstance().removeAllListener();
            JSONObject object = new JSONObject(resp);
            String token = object.optString("token");
            {
                if (token.length() > 0) {
                    showDialog();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("appcode", Constants.appcode);
                    jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
                    jsonObject.addProperty("appver", "9.6.7");
                    jsonObject.addProperty("manufacturer", android.os.Build.MANUFACTURER);
                    jsonObject.addProperty("phonebrand", android.os.Build.BRAND);
                    jsonObject.addProperty("phonetype", android.os.Build.MODEL);
                    jsonObject.addProperty("phoneos", "ANDROID");
                    jsonObject.addProperty("_action", "flashlogin");
                    jsonObject.addProperty("sy_appid", "YOUR_SY_APPID");
                    jsonObject.addProperty("sy_yys_tk", token);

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
                                // The encrypted reply is logged, then logged again after
                                // decryption, before it is parsed.
                                LogUtils.e(response);
                                String s = DesUtil.decrypt(response);
                                LogUtils.e(s);
                                Gbean gbean = new Gson().fromJson(s, Gbean.class);
                                if (gbean.getError() == 0) {
                                    SPUtils.put(LoginActivity.this, "user", true);
                                    ToastUtils.show("登录成功");
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
