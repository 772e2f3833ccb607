/*
 * Lets the user write a comment and star rating for one goods line of an order, and submits it to
 * the server. init reads either an OrderDetailBean ("order") or an OrderListBean.DataBean
 * ("orderListBean") from the intent, plus a position index, and loads that line's image.
 * ComContent later reads the same bean and position to fill in the order and goods ids. The
 * request is a JSON object DES-encrypted into a single data field and posted; a decrypted reply
 * with error 0 closes the screen. Leaving through the back arrow or the back key goes through a
 * confirm dialog.
 */
package com.data.qingdd.Activity;

import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.data.qingdd.Model.Gbean;
import com.data.qingdd.Model.OrderDetailBean;
import com.data.qingdd.Model.OrderListBean;
import com.data.qingdd.R;
import com.data.qingdd.View.BaseDialog;
import com.data.qingdd.View.StarBarView;
import com.data.qingdd.View.TopBar;
import com.data.qingdd.base.BaseActivity;
import com.data.qingdd.base64.DesUtil;
import com.data.qingdd.okhttp.CallBackUtil;
import com.data.qingdd.okhttp.OkhttpUtil;
import com.data.qingdd.utils.Constants;
import com.data.qingdd.utils.GlideUtils;
import com.data.qingdd.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ComDetailActivity extends BaseActivity {

    @BindView(R.id.tp_bar)
    TopBar tpBar;
    @BindView(R.id.ivGoods)
    ImageView ivGoods;
    @BindView(R.id.sbv_starbar)
    StarBarView sbvStarbar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llImg)
    QMUIRoundLinearLayout llImg;
    @BindView(R.id.sbv_starbar2)
    StarBarView sbvStarbar2;
    @BindView(R.id.sbv_starbar3)
    StarBarView sbvStarbar3;
    /**
     * Set from the "order" extra; when present, its goods_list supplies the image and the ids.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Index into whichever goods list is present. It defaults to 0 when the extra is absent, and
     * an index past the end of the list throws when the list is read.
     */
    private int position;
    /**
     * Set from the "orderListBean" extra; reads order_goods rather than goods_list.
     */
    private OrderListBean.DataBean orderListBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_comdetail;
    }

    @Override
    protected void init() {
        tpBar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backDia();
            }
        });
        tpBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is rejected with a prompt, and nothing is sent.
                if (StringUtils.isEmpty(etContent.getText().toString().trim())) {
                    show("请输入评论");
                    return;
                } else {
                    ComContent();
                }
            }
        });
        llImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image area only shows a message; no picker opens.
                show("暂无添加权限");
            }
        });
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("order");
        orderListBean = (OrderListBean.DataBean) getIntent().getSerializableExtra("orderListBean");

        position = getIntent().getIntExtra("position", 0);
        // Both beans may be set. The list bean's image is loaded second, so it is the one that
        // ends up shown.
        if (orderDetailBean != null) {
            GlideUtils.load(this, orderDetailBean.getGoods_list().get(position).getGoods_thumb(), ivGoods);
        }
        if (orderListBean != null) {
            GlideUtils.load(this, orderListBean.getOrder_goods().get(position).getGoods_img(), ivGoods);
        }
    }

    @Override
    public void onBackPressed() {
        backDia();
    }

    /**
     * Asks before leaving because the typed comment is not kept. The positive button finishes the
     * screen; the negative one only dismisses the dialog.
     */
    private void backDia() {
        new BaseDialog.Builder(this)
                .setTitle("确定退出评价吗？")
                .setMessage("已编辑的内容不保存")
                .setPositiveButton("退出评价", (dialog, which) -> {
                    finish();
                })
                .setNegativeButton("继续评价", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create().show();
    }

    /**
     * Builds and posts the comment. On error 0 it shows a success message and finishes; otherwise
     * it only hides the dialog.
     */
    private void ComContent() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        try {
            JsonObject object = new JsonObject();
            object.addProperty("_action", "commentordergoods");
            object.addProperty("appcode", "QINDD");
            if (orderDetailBean != null) {
                object.addProperty("order_id", orderDetailBean.getData().getOrder_id());
                object.addProperty("order_sn", orderDetailBean.getData().getOrder_sn());
                object.addProperty("rec_id", orderDetailBean.getGoods_list().get(position).getRec_id());
                object.addProperty("goods_id", orderDetailBean.getGoods_list().get(position).getGoods_id());
            }
            // If both beans are present, these calls overwrite the same keys set above, so the
            // list bean's values are the ones sent.
            if (orderListBean != null) {
                object.addProperty("order_id", orderListBean.getOrder_id());
                object.addProperty("order_sn", orderListBean.getOrder_sn());
                object.addProperty("rec_id", orderListBean.getOrder_goods().get(position).getRec_id());
                object.addProperty("goods_id", orderListBean.getOrder_goods().get(position).getGoods_id());
            }
            try {
                // The trimmed text is URL-encoded, so spaces and non-ASCII characters travel as
                // escapes inside the JSON; for example "ok ok" becomes "ok+ok".
                object.addProperty("comment", URLEncoder.encode(etContent.getText().toString().trim(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Only the first star bar's rating is sent, turned into its string form by
            // concatenation with an empty string.
            object.addProperty("comment_rank", sbvStarbar.getStarRating() + "");
            object.addProperty("appchannel", Constants.get_app_channel(this));
            object.addProperty("appver", "9.6.7");
            object.addProperty("manufacturer", Build.MANUFACTURER);
            object.addProperty("phonebrand", Build.BRAND);
            object.addProperty("phonetype", Build.MODEL);
            object.addProperty("phoneos", "ANDROID");
            // Encryption sits inside the outer try. A failure here, or in any bean getter above,
            // leaves params empty while the post still runs.
            String urlString = DesUtil.encrypt(object.toString());
            params.put("data", urlString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkhttpUtil.okHttpPost("http://api.example/mapi/api_v2011.php?appcode=QINDD", params,
                new CallBackUtil.CallBackString() {

                    @Override
                    public void onFailure(Call call, Exception e) {

                        hideDialog();
                    }


                    @Override
                    public void onResponse(String response) {
                        hideDialog();
                        try {
                            // Decrypting and parsing errors are printed and swallowed, which
                            // leaves the screen open.
                            String result = DesUtil.decrypt(response);
                            LogUtils.e(result);
                            Gson gson = new Gson();
                            Gbean bean = gson.fromJson(result, Gbean.class);
                            if (bean.getError() == 0) {
                                show("评论成功");
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
