/*
 * Shows and edits the user's profile through one server endpoint. Each onResume calls getDetail,
 * which posts an encrypted getinfo request, caches the reply in userInfoBean and fills the name,
 * avatar, sex, birthday and phone views. An edit changes the cached bean first, either through a
 * NameBean event for name, sex or avatar or through the birthday picker. setData then posts the
 * whole profile as updateinfo, and a successful reply triggers getDetail again so the screen shows
 * what the server stored. Every edit path returns early while userInfoBean is null, so nothing can
 * be changed before the first successful getDetail.
 */
package com.data.qingdd.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.data.qingdd.Dialog.SexDialog;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.NameBean;
import com.data.qingdd.Model.UserInfoBean;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserActivity extends BaseActivity {

    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.llHead)
    LinearLayout llHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvBirht)
    TextView tvBirht;
    @BindView(R.id.llBirth)
    LinearLayout llBirth;
    @BindView(R.id.llBind)
    LinearLayout llBind;
    @BindView(R.id.llRemove)
    LinearLayout llRemove;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Holds the last successful getinfo reply. Edits write into its data object, and setData reads
     * the whole profile back from it.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected void init() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which also refreshes the screen when the user returns from the
        // name, avatar or remove screens started below.
        getDetail();
    }

    /**
     * Applies a NameBean edit on the main thread: type 1 sets the nickname, 2 the sex code and 3
     * the avatar, and any other type is ignored. For example, type 2 with name "1" sets sex to "1"
     * and sends the update, and the reload after success shows 男. Only the nickname text changes
     * at once; the sex and avatar views change when getDetail reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getName(NameBean bean) {
        if (bean == null || userInfoBean == null) {
            return;
        }
        if (bean.getType() == 1) {
            userInfoBean.getData().setNickname(bean.getName());
            tvName.setText(bean.getName());
            setData();
        } else if (bean.getType() == 2) {
            userInfoBean.getData().setSex(bean.getName());
            setData();
        } else if (bean.getType() == 3) {
            userInfoBean.getData().setUser_head(bean.getName());
            setData();
        }
    }

    /**
     * Posts the cached profile as an updateinfo request. Birthday, sex, nickname and avatar are
     * read from the cache and sent whichever of them changed.
     */
    private void setData() {
        if (userInfoBean == null) {
            return;
        }
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "updateinfo");
        // A null birthday is left out of the request rather than sent as null.
        if (userInfoBean.getData().getBirthday() != null)
            jsonObject.addProperty("birthday", userInfoBean.getData().getBirthday());
        jsonObject.addProperty("sex", userInfoBean.getData().getSex());
        try {
            // The nickname is URL-encoded as UTF-8 before encryption, so "a b" is sent as "a+b".
            jsonObject.addProperty("nickname", URLEncoder.encode(userInfoBean.getData().getNickname(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        jsonObject.addProperty("user_head", userInfoBean.getData().getUser_head());
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(UserActivity.this));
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
        Map<String, String> param = new HashMap<>();
        try {
            // The whole JSON object is encrypted by DesUtil and sent as the single form field
            // "data"; the reply is decrypted the same way below.
            param.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                // The dialog is hidden before decrypting, so it closes even when the reply fails
                // to decrypt or parse.
                hideDialog();
                try {
                    String s = DesUtil.decrypt(response);
                    LogUtils.e(s);
                    Gbean data = new Gson().fromJson(s, Gbean.class);
                    // Only error code 0 counts as success. Any other code leaves the local edit in
                    // userInfoBean, with no message and no reload.
                    if (data.getError() == 0) {
                        getDetail();
                        ToastUtils.show("修改成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the profile with a getinfo request that carries the same device fields as setData but
     * no profile fields.
     */
    private void getDetail() {
        showDialog();
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "getinfo");
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(UserActivity.this));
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
        Map<String, String> param = new HashMap<>();
        try {
            param.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", param, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String s = DesUtil.decrypt(response);
                    UserInfoBean info = new Gson().fromJson(s, UserInfoBean.class);
                    // userInfoBean is replaced only on success, so a failed reload keeps the
                    // previous profile and its edits.
                    if (info.getError() == 0) {
                        userInfoBean = info;
                        tvName.setText(userInfoBean.getData().getNickname());
                        // An empty avatar URL falls back to a bundled default image.
                        if (StringUtils.isNotEmpty(userInfoBean.getData().getUser_head())) {
                            GlideUtils.loadHead(UserActivity.this, userInfoBean.getData().getUser_head(), ivHead);
                        } else {
                            GlideUtils.loadHead(UserActivity.this, R.mipmap.wiedenglutoyxiang, ivHead);
                        }
                        // Sex codes "0", "1" and "2" map to the three labels, and any other code
                        // leaves tvSex unchanged. A null code throws here and is caught below,
                        // which skips the birthday and phone updates for that reply.
                        if (userInfoBean.getData().getSex().equals("0")) {
                            tvSex.setText("保密");
                        } else if (userInfoBean.getData().getSex().equals("1")) {
                            tvSex.setText("男");
                        } else if (userInfoBean.getData().getSex().equals("2")) {
                            tvSex.setText("女");
                        }
                        if (userInfoBean.getData().getBirthday() != null)
                            tvBirht.setText(userInfoBean.getData().getBirthday());

                        tvPhone.setText(userInfoBean.getData().getMobile_phone());
                        // The phone number is also persisted under the "Phone" key.
                        SPUtils.put(UserActivity.this, "Phone", userInfoBean.getData().getMobile_phone());
                    }
                    LogUtils.e(s);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_userinfo;
    }

    @OnClick({R.id.llName, R.id.llHead, R.id.llSex, R.id.llBirth, R.id.llBind, R.id.llRemove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llHead:
                startActivity(ChoiceHeadActivity.class);
                break;
            case R.id.llName:
                Intent intent = new Intent(UserActivity.this, NameActivity.class);
                // Passes the name currently shown as the "name" extra.
                intent.putExtra("name", tvName.getText().toString());
                startActivity(intent);
                break;
            case R.id.llSex:

                new SexDialog(UserActivity.this).show();
                break;
            case R.id.llBirth:
                DatePickDialog dialog = new DatePickDialog(this);
                //设置上下年分限制
                dialog.setYearLimt(100);
                //设置标题
                dialog.setTitle("选择生日");
                //设置类型
                dialog.setType(DateType.TYPE_YMD);
                //设置消息体的显示格式，日期格式
                dialog.setMessageFormat("yyyy-MM-dd");
                //设置选择回调
                dialog.setOnChangeLisener(null);
                //设置点击确定按钮回调
                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(Date date) {
                        // Picking a date before the profile has loaded does nothing.
                        if (userInfoBean == null) return;
                        String s = "";
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            // The pattern pads each field with zeros, so 5 March 1990 becomes
                            // "1990-03-05".
                            s = simpleDateFormat.format(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unlike the event edits, this edit updates its view at once, before the
                        // server replies.
                        tvBirht.setText(s);
                        userInfoBean.getData().setBirthday(s);
                        setData();
                    }
                });
                dialog.show();
                break;
            case R.id.llBind:

                // llBind has a case but no action, so its click does nothing.
                break;
            case R.id.llRemove:
                startActivity(RemoveActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns; until then the annotated fields stay
        // null.
        ButterKnife.bind(this);
    }
}
