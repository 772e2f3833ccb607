/*
 * Lets the user edit a nickname from a top bar with a right-hand action. The EditText is
 * pre-filled from the "name" extra. When the trimmed text is not empty, the new name is posted as
 * a NameBean on the default EventBus and the screen closes. setName sends an encrypted
 * "updateinfo" request with the nickname and closes the screen when the server returns error 0.
 */
package com.data.qingdd.Activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.NameBean;
import com.data.qingdd.R;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class NameActivity extends BaseActivity {
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.etName)
    EditText etName;

    @Override
    protected int getLayout() {
        return R.layout.activity_name;
    }

    @Override
    protected void init() {

        // The right-hand text of the top bar acts as the save action.
        tpBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and shows the
                // prompt instead.
                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show("请输入昵称");
                } else {
                    // The name is handed back through EventBus rather than a result Intent, so the
                    // receiving screen must be registered on the default bus to get it. The 1 is
                    // passed along as given.
                    EventBus.getDefault().post(new NameBean(etName.getText().toString().trim(), 1));
                    finish();
                }
            }
        });
        // The pre-fill runs after the listener is set; with no "name" extra the field is set from
        // a null value.
        etName.setText(getIntent().getStringExtra("name"));
    }


    /**
     * Sends the nickname inside the same encrypted request envelope that the other screens use,
     * without the app name field.
     */
    private void setName(String nickname) {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action", "updateinfo");
        jsonObject.addProperty("nickname", nickname);//用户的名字
        jsonObject.addProperty("appcode", "QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver", "9.6.7");
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand", Build.BRAND);
        jsonObject.addProperty("phonetype", Build.MODEL);
        jsonObject.addProperty("phoneos", "ANDROID");
        Map<String, String> map = new HashMap<>();
        try {
            map.put("data", DesUtil.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String mResult = DesUtil.decrypt(response);
                    LogUtils.e(mResult);
                    Gbean gbean = new Gson().fromJson(mResult, Gbean.class);
                    // The success toast and finish run only when error is 0; on any other result,
                    // or on a parse error, the screen stays open.
                    if (gbean.getError() == 0) {
                        ToastUtils.show("修改成功");
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
