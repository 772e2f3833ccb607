/*
 * Runs an encrypted request to the shop API when the screen starts and logs the decrypted reply;
 * the other request builders in this class follow the same steps. Each builder fills a Gson
 * JsonObject with an _action name plus shared app and device fields. It passes the JSON text
 * through DesUtil.encrypt into a single "data" form field and posts it with OkhttpUtil. Each
 * callback hides the dialog first, then decrypts the response inside a try, so a bad reply only
 * prints a stack trace. Login3, getuser and getaddress form a chain, each started from the
 * previous one's response.
 */
package com.data.qingdd.Activity;

import android.os.Build;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Model.TabHomeBean;
import com.data.qingdd.R;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.LocaBean;
import com.smarttop.library.widget.OnAddressSelectedListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Listens to the address selector through three interfaces; only the selection and close callbacks
 * act, and both end by dismissing the dialog field when it is non-null.
 */
public class TestActivity extends BaseActivity implements OnAddressSelectedListener,
        AddressSelector.OnDialogCloseListener,
        AddressSelector.onSelectorAreaPositionListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_first;
    }


    /**
     * Bottom dialog dismissed by the selector callbacks, each of which checks it for null before
     * dismissing.
     */
    private BottomDialog dialog;

    @Override
    protected void init() {

        // Of the request methods, only Test is started here.
        Test();

    }


    /**
     * Requests notices data with _action get_notices_data and parses the decrypted reply into a
     * LocaBean.
     */
    private void Test() {
        // showDialog is matched by hideDialog in both callbacks, so the dialog closes on failure
        // as well as on success.
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","get_notices_data");
        jsonObject.addProperty("appcode","QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        // The version string is written out in every request builder, so changing it means editing
        // each one.
        jsonObject.addProperty("appver","9.6.7");
        // Device fields are read from android.os.Build at call time.
        jsonObject.addProperty("manufacturer",Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand",Build.BRAND);
        jsonObject.addProperty("phonetype",Build.MODEL);
        jsonObject.addProperty("phoneos","ANDROID");
        try {
            // URL-encoding sends appname as percent-escaped UTF-8 text inside the JSON; UTF-8 is a
            // charset every Java platform must support, so this catch does not fire in practice.
            jsonObject.addProperty("appname",URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        // The POST carries only one form key, data.
        Map<String, String> parmars = new HashMap<>();

        try {
            // The whole JSON text is encrypted at once; if encrypt throws, the map stays empty and
            // the POST below still goes out with no data field.
            String data = DesUtil.encrypt(jsonObject.toString());
            parmars.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // appcode travels twice: as a query parameter and inside the encrypted JSON.
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure only closes the dialog; nothing is retried or shown to the
                // user.
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                // Hiding before the try means the dialog is closed even when decryption or parsing
                // throws.
                hideDialog();
                try {
                    // The response body is treated as ciphertext; the decrypted string is the JSON
                    // that is logged and parsed.
                    String data = DesUtil.decrypt(response);
                    LogUtils.e(data);
                    // Gson fills LocaBean fields whose names match the JSON keys; malformed JSON
                    // throws and lands in the catch below.
                    LocaBean localBean = new Gson().fromJson(data,LocaBean.class);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Receives the chosen province, city and county region objects and the street, and logs each
     * region name through getRegion_name before dismissing the dialog.
     */
    @Override
    public void onAddressSelected(LocaBean.DataBean.RegionsBeanXX province, LocaBean.DataBean.RegionsBeanXX.RegionsBeanX city, LocaBean.DataBean.RegionsBeanXX.RegionsBeanX.RegionsBean county, Street street) {
        LogUtils.e(province.getRegion_name());
        LogUtils.e(city.getRegion_name());
        LogUtils.e(county.getRegion_name());
        LogUtils.e(street);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Position updates from the selector are ignored.
     */
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition) {

    }

    /**
     * Closing from the selector dismisses the same dialog field as a completed selection.
     */
    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Signs in with _action loginbysms using a fixed mobile and captcha; the captcha goes in as a
     * JSON number, not a string.
     */
    private void Login3() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","loginbysms");
        jsonObject.addProperty("mobile","13800000000");
        jsonObject.addProperty("captcha",123456);
        jsonObject.addProperty("appcode","QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver","9.6.7");
        jsonObject.addProperty("manufacturer",Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand",Build.BRAND);
        jsonObject.addProperty("phonetype",Build.MODEL);
        jsonObject.addProperty("phoneos","ANDROID");
        try {
            jsonObject.addProperty("appname",URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        Map<String, String> parmars = new HashMap<>();

        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            parmars.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String data = DesUtil.decrypt(response);
                    LogUtils.e(data);
                    // getuser is reached only when decryption succeeds, because an exception skips
                    // straight to the catch, which ends the chain.
                    getuser();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches user info with _action getinfo and, on a decrypted reply, moves on to getaddress.
     */
    private void getuser() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","getinfo");
        jsonObject.addProperty("appcode","QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver","9.6.7");
        jsonObject.addProperty("manufacturer",Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand",Build.BRAND);
        jsonObject.addProperty("phonetype",Build.MODEL);
        jsonObject.addProperty("phoneos","ANDROID");
        try {
            jsonObject.addProperty("appname",URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        Map<String, String> parmars = new HashMap<>();

        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            parmars.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String data = DesUtil.decrypt(response);
                    LogUtils.e(data);
                    // The same rule as in Login3 applies: a failed decrypt stops the chain before
                    // getaddress.
                    getaddress();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Last step of the chain: fetches consignees with _action getconsignees and only logs the
     * decrypted text.
     */
    private void getaddress() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","getconsignees");
        jsonObject.addProperty("appcode","QINDD");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver","9.6.7");
        jsonObject.addProperty("manufacturer",Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand",Build.BRAND);
        jsonObject.addProperty("phonetype",Build.MODEL);
        jsonObject.addProperty("phoneos","ANDROID");
        try {
            jsonObject.addProperty("appname",URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        Map<String, String> parmars = new HashMap<>();

        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            parmars.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String data = DesUtil.decrypt(response);
                    LogUtils.e(data);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Searches goods with _action getgoods for a fixed keyword, asking for page_index 0 with
     * page_size 20 and order_type 0; unlike the other builders it sends no appname.
     */
    private void Login2() {
        showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","getgoods");
        jsonObject.addProperty("appcode","QINDD");
        try {
            // The keyword is URL-encoded the same way appname is elsewhere.
            jsonObject.addProperty("keyword",URLEncoder.encode("性感","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        jsonObject.addProperty("order_type",0);
        jsonObject.addProperty("page_index",0);
        jsonObject.addProperty("page_size",20);
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver","9.6.7");
        jsonObject.addProperty("manufacturer",Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand",Build.BRAND);
        jsonObject.addProperty("phonetype",Build.MODEL);
        jsonObject.addProperty("phoneos","ANDROID");


        Map<String, String> parmars = new HashMap<>();

        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            parmars.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String data = DesUtil.decrypt(response);
                    // The reply is parsed into TabHomeBean, the same type used for page data.
                    TabHomeBean tabHomeBean = new Gson().fromJson(data,TabHomeBean.class);
                    LogUtils.e(tabHomeBean);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Requests page data for pagecode HOMECLASS and logs it as a TabHomeBean; TypeActivity.gethot
     * sends the same action with pagecode CLASS.
     */
    private void Login(){
       showDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("_action","getpagedata");
        jsonObject.addProperty("appcode","QINDD");
        jsonObject.addProperty("pagecode","HOMECLASS");
        jsonObject.addProperty("appchannel", Constants.get_app_channel(this));
        jsonObject.addProperty("appver","9.6.7");
        jsonObject.addProperty("manufacturer",Build.MANUFACTURER);
        jsonObject.addProperty("phonebrand",Build.BRAND);
        jsonObject.addProperty("phonetype",Build.MODEL);
        jsonObject.addProperty("phoneos","ANDROID");
        try {
            jsonObject.addProperty("appname",URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        Map<String, String> parmars = new HashMap<>();

        try {
            String data = DesUtil.encrypt(jsonObject.toString());
            parmars.put("data", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", parmars, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String data = DesUtil.decrypt(response);
                    TabHomeBean tabHomeBean = new Gson().fromJson(data,TabHomeBean.class);
                    LogUtils.e(tabHomeBean);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }



}
