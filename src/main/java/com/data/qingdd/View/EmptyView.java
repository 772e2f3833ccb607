/*
 * Builds a placeholder panel for empty screens: an image, a tip line and an optional action
 * button, inflated from view_load_general into this layout. A button click first sends a user who
 * is not logged in to the login screen. Otherwise typeClick picks which screen opens.
 */
package com.data.qingdd.View;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.data.qingdd.Activity.EditAddressActivity;
import com.data.qingdd.Activity.LoginActivity;
import com.data.qingdd.Activity.RechargeActivity;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;
import com.data.qingdd.utils.SPUtils;
import com.data.qingdd.utils.StringUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class EmptyView extends RelativeLayout {
    Context mcontext;
    TextView tv_shopTip;
    TextView tv_null_tip;
    QMUIRoundButton mQMUIRoundButton;
    QMUIRoundButton btn_general;
    ImageView iv_null;

    public EmptyView(Context context, String tipText, String btnText, int imgRes, int typeClick) {
        super(context, null);
        // Passing this as root attaches the inflated views as children, so the findViewById calls
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_load_general, this);
        tv_null_tip = findViewById(R.id.tv_null_tip);
        btn_general = findViewById(R.id.btn_general);
        if (StringUtils.isNotEmpty(btnText)) {
            btn_general.setText(btnText);
        } else {
            // INVISIBLE hides the button but keeps its space in the layout.
            btn_general.setVisibility(INVISIBLE);
        }

        iv_null = findViewById(R.id.iv_null);
        tv_null_tip.setText(tipText);
        iv_null.setImageResource(imgRes);
        btn_general.setOnClickListener(v -> {
            // The login check runs before the switch, so a logged-out user reaches the login
            // screen whatever typeClick is.
            if (!SPUtils.isLogin(context)) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            // 1 opens address editing and 2 opens recharge. Values outside 1 to 7 do nothing.
            switch (typeClick) {
                case 1:
                    context.startActivity(new Intent(context, EditAddressActivity.class));
                    break;
                case 2:
                    context.startActivity(new Intent(context, RechargeActivity.class));
                    break;
                case 3:
                    Intent intent = new Intent(context, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the back stack and starts MainActivity
                    // fresh. Here it carries "index" 2, while cases 4 to 7 start it with no extra.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("index", 2);
                    context.startActivity(intent);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(mainIntent);
                    break;
            }
        });
    }

}
