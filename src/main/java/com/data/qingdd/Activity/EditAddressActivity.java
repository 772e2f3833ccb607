/*
 * Edits an existing delivery address or creates a new one, with a picker for province, city and
 * district. init fills the form from an AddressLIstBean.DataBean passed as "address", shows the
 * delete row only in that case, and prefetches the region tree. Saving, deleting and loading
 * regions each send a JSON request to the same endpoint, encrypted by DesUtil into a "data" form
 * field, and each decrypts the reply. The region ID fields carry the chosen region from the passed
 * address or from the picker into the save request. A save or delete reply with error 0 closes the
 * screen.
 */
package com.data.qingdd.Activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Model.AddressLIstBean;
import com.data.qingdd.Model.Gbean;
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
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

public class EditAddressActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {
    @BindView(R.id.llDelete)
    LinearLayout llDelete;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.sw_def)
    Switch swDef;
    /**
     * Non-null only when editing. It decides the address_id sent on save and supplies the ID that
     * the delete request uses.
     */
    private AddressLIstBean.DataBean dataBean;
    @BindView(R.id.etAdd)
    EditText etAdd;
    @BindView(R.id.tvDis)
    TextView tvDis;
    /**
     * Region IDs sent on save. init sets them from dataBean, and onAddressSelected overwrites
     * them.
     */
    private String provinceid;
    private String cityid;
    private String districtid;
    @BindView(R.id.llChoice)
    LinearLayout llChoice;
    @BindView(R.id.BtnSave)
    QMUIRoundButton BtnSave;
    @BindView(R.id.tp_bar)
    TopBar tpBar;
    /**
     * Region tree from the last getregions reply; it stays null until a reply parses.
     */
    private LocaBean locaBean;
    /**
     * Created on the first call to showDia and reused after that.
     */
    private BottomDialog dialog;


    @Override
    protected void init() {
        // Hidden by default, so a new address offers no delete. It is shown below only when an
        // address was passed, which is the only case where DeleteAddress has a dataBean to use.
        llDelete.setVisibility(View.GONE);
        dataBean= (AddressLIstBean.DataBean) getIntent().getSerializableExtra("address");
        if(dataBean!=null){
            etName.setText(dataBean.getConsignee());
            etPhone.setText(dataBean.getMobile());
            etAdd.setText(dataBean.getAddress());
            llDelete.setVisibility(View.VISIBLE);
            tvDis.setText(dataBean.getProvince_name()+dataBean.getCity_name()+dataBean.getDistrict_name());
            provinceid =dataBean.getProvince();
            cityid=dataBean.getCity();
            districtid=dataBean.getDistrict();
            // The switch is checked only when this address's ID equals the default address ID;
            // otherwise it is left as it is.
            if(dataBean.getAddress_id().equals(dataBean.getDefault_address_id())){
                swDef.setChecked(true);
            }
        }

        // Type 1 only caches the regions. The picker opens later, from a tap on llChoice.
        getLoca(1);
    }



    private void AddAddress() {
        // The checks run in order (name, phone, detail address, region), and the first empty one
        // shows a toast and returns without sending anything.
        if(StringUtils.isEmpty(etName.getText().toString().trim())){
            ToastUtils.show("请填写收货人姓名");
            return;
        }
        if(StringUtils.isEmpty(etPhone.getText().toString().trim())){
            ToastUtils.show("请填写手机号码");
            return;
        }
        if(StringUtils.isEmpty(etAdd.getText().toString().trim())){
            ToastUtils.show("请填写详细地址");
            return;
        }
        if(StringUtils.isEmpty(tvDis.getText().toString().trim())){
            ToastUtils.show("请选择地区");
            return;
        }
        showDialog();
        JsonObject gson=new JsonObject();
        gson.addProperty("_action","saveconsignee");
        JsonObject consignee=new JsonObject();
        if(dataBean!=null){
            consignee.addProperty("address_id",dataBean.getAddress_id());
        }else {
            // An address ID of 0 marks a new address; an edit sends the existing address's own ID.
            consignee.addProperty("address_id",0);
        }
        consignee.addProperty("country",1);
        consignee.addProperty("province",provinceid);
        consignee.addProperty("city",cityid);
        consignee.addProperty("district",districtid);
        try {
            // Name and detail address are URL-encoded as UTF-8 before going into the JSON. The
            // mobile number is sent only trimmed.
            consignee.addProperty("consignee",URLEncoder.encode(etName.getText().toString().trim(),"utf-8"));
            consignee.addProperty("address",URLEncoder.encode(etAdd.getText().toString().trim(),"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        consignee.addProperty("zipcode","");
        consignee.addProperty("email","");
        consignee.addProperty("tel","");
        consignee.addProperty("mobile",etPhone.getText().toString().trim());
        consignee.addProperty("sign_building","");
        consignee.addProperty("best_time","");
        gson.add("consignee",consignee);
        // The default flag goes at the top level of the request, beside consignee, as 1 or 0.
        if(swDef.isChecked()){
            gson.addProperty("is_default",1);
        }else {
            gson.addProperty("is_default",0);
        }
        gson.addProperty("appcode","QINDD");
        gson.addProperty("appchannel", Constants.get_app_channel(this));
        gson.addProperty("appver", "9.6.7");
        gson.addProperty("manufacturer", Build.MANUFACTURER);
        gson.addProperty("phonebrand", Build.BRAND);
        gson.addProperty("phonetype", Build.MODEL);
        gson.addProperty("phoneos", "ANDROID");
        try {
            gson.addProperty("appname",URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.e(gson.toString());
        Map<String, String> stringStringMap=new HashMap<>();
        try {
            stringStringMap.put("data", DesUtil.encrypt(gson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", stringStringMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt= DesUtil.decrypt(response);
                    Gbean finalbean=new Gson().fromJson(decrypt,Gbean.class);
                    // Only error 0 closes the screen. Any other code leaves the form open and
                    // shows no message.
                    if (finalbean.getError() == 0) {
                        finish();
                    }
                    LogUtils.e(decrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called only from llDelete, which is visible only when init set dataBean, so dataBean is
     * non-null here.
     */
    private void DeleteAddress() {
        showDialog();
        JsonObject gson=new JsonObject();
        gson.addProperty("_action","dropconsignee");
        gson.addProperty("address_id",dataBean.getAddress_id());
        gson.addProperty("appcode","QINDD");
        gson.addProperty("appchannel", Constants.get_app_channel(this));
        gson.addProperty("appver", "9.6.7");
        gson.addProperty("manufacturer", Build.MANUFACTURER);
        gson.addProperty("phonebrand", Build.BRAND);
        gson.addProperty("phonetype", Build.MODEL);
        gson.addProperty("phoneos", "ANDROID");
        try {
            gson.addProperty("appname",URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtils.e(gson.toString());
        Map<String, String> stringStringMap=new HashMap<>();
        try {
            stringStringMap.put("data", DesUtil.encrypt(gson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", stringStringMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                hideDialog();
            }

            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    String decrypt= DesUtil.decrypt(response);
                    Gbean finalbean=new Gson().fromJson(decrypt,Gbean.class);
                    if (finalbean.getError() == 0) {
                        finish();
                    }
                    LogUtils.e(decrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_editaddress;
    }


    /**
     * On later calls the existing dialog is shown again and the locaBean argument is not used, so
     * the picker keeps the tree it was first built with.
     */
    private void showDia(LocaBean locaBean) {

        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this, locaBean);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
            dialog.setTextSelectedColor(android.R.color.holo_orange_light);
            dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
            dialog.show();

        }
    }

    @Override
    public void onAddressSelected(LocaBean.DataBean.RegionsBeanXX province, LocaBean.DataBean.RegionsBeanXX.RegionsBeanX city, LocaBean.DataBean.RegionsBeanXX.RegionsBeanX.RegionsBean county, Street street) {
        LogUtils.e(province.getRegion_name());
        LogUtils.e(city.getRegion_name());
        LogUtils.e(county.getRegion_name());
        LogUtils.e(street);

        // These IDs replace any taken from the edited address and are what AddAddress sends. The
        // shown text joins the three names with no separator.
        provinceid =province.getRegion_id();
        cityid=city.getRegion_id();
        districtid=county.getRegion_id();

        tvDis.setText(province.getRegion_name()+city.getRegion_name()+county.getRegion_name());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Runs when the picker reports it is closing. The dialog object is kept so showDia can reuse
     * it.
     */
    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }



    @OnClick({R.id.llDelete, R.id.BtnSave,R.id.llChoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llDelete:
                DeleteAddress();
                break;
            case R.id.BtnSave:
                AddAddress();
                break;
            case R.id.llChoice:
                // Reuses the cached tree only when the earlier fetch parsed with error 0.
                // Otherwise it fetches again, so a failed first load from init is retried on each
                // tap.
                if(locaBean!=null&&locaBean.getError()==0) {
                    showDia(locaBean);
                }else {
                    getLoca(2);
                }

                break;
        }
    }

    // type 2 opens the region picker once the regions have loaded
    private void getLoca(final int type) {
        JsonObject gson=new JsonObject();
        gson.addProperty("_action","getregions");
        gson.addProperty("appcode","QINDD");
        gson.addProperty("appchannel", Constants.get_app_channel(this));
        gson.addProperty("appver", "9.6.7");
        gson.addProperty("manufacturer", Build.MANUFACTURER);
        gson.addProperty("phonebrand", Build.BRAND);
        gson.addProperty("phonetype", Build.MODEL);
        gson.addProperty("phoneos", "ANDROID");
        try {
            gson.addProperty("appname",URLEncoder.encode("情多多","utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> stringStringMap=new HashMap<>();
        try {
            stringStringMap.put("data",DesUtil.encrypt(gson.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.shop.example/mapi/api_v2011.php?appcode=QINDD", stringStringMap, new CallBackUtil.CallBackString() {
            // A failed fetch leaves locaBean unchanged, so the next tap on llChoice tries again.
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    String decrypt = DesUtil.decrypt(response);
                     // The reply is cached even when its error is non-zero. llChoice checks error
                     // as well, so in that case it fetches again.
                     locaBean = new Gson().fromJson(decrypt, LocaBean.class);
                    LogUtils.e(decrypt);
                    if(locaBean.getError()==0&&type==2){
                        showDia(locaBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
