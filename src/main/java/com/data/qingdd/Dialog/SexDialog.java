/*
 * Shows a full-width sheet anchored to the bottom of the screen with three choices and a cancel
 * option. Each choice posts a NameBean to the default EventBus and closes the dialog. The choice's
 * code string and the number 2 are what subscribers receive. Cancel only closes the dialog without
 * posting anything.
 */
package com.data.qingdd.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.NameBean;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SexDialog extends Dialog {
    private Context context;
    @BindView(R.id.tvBao)
    TextView tvBao;
    @BindView(R.id.tvMan)
    TextView tvMan;
    @BindView(R.id.tvWoMan)
    TextView tvWoMan;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private TabHomeBean tabHomeBean;
    private View.OnClickListener onClickListener;

    public SexDialog(Context context) {
        super(context, R.style.recharge_pay_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex);
        ButterKnife.bind(this);

        Window dialogWindow = this.getWindow();
        // With bottom gravity, a full-width layout and a zero y offset, the dialog sits flush
        // against the bottom edge and spans the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.tvBao, R.id.tvMan, R.id.tvWoMan, R.id.tvCancel})
    public void onViewClicked(View view) {
        // The codes are fixed per view: tvMan sends "1", tvWoMan sends "2" and tvBao sends "3".
        // Each is paired with 2 and posted before dismiss, so subscribers get the event even
        // though the dialog then closes.
        switch (view.getId()) {
            case R.id.tvBao:
                EventBus.getDefault().post(new NameBean("3",2));
                dismiss();
                break;
            case R.id.tvMan:
                EventBus.getDefault().post(new NameBean("1",2));
                dismiss();
                break;
            case R.id.tvWoMan:
                EventBus.getDefault().post(new NameBean("2",2));
                dismiss();
                break;
            case R.id.tvCancel:

                // No event is posted on cancel, so subscribers cannot tell a cancelled dialog from
                // one that was never shown.
                dismiss();
                break;
        }
    }

    private void setSex(String sex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","updateinfo");
        jsonObject.addProperty("sex",sex);
        jsonObject.addProperty("appcode", "QINDD");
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
                        dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
