/*
 * Popup menu that inflates R.layout.pop_detail and wires five rows to start activities through the
 * constructor's Context. It is focusable and sized to wrap its content, and an outside touch hides
 * it. The first and fifth rows restart MainActivity in a new, cleared task, and the fifth also
 * passes an index extra of 4. The other three rows launch their activity with no flags.
 */
package com.data.qingdd.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.data.qingdd.Activity.MyFootActivity;
import com.data.qingdd.Activity.MycollectActivity;
import com.data.qingdd.Activity.SearchActivity;
import com.data.qingdd.MainActivity;
import com.data.qingdd.R;

public class TestPopupWindow extends PopupWindow {

    private Context context;

    public TestPopupWindow(Context context) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处时隐藏窗口
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background keeps the layout's own look while giving the window a
        // background drawable.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null root, the XML root's layout params are not applied, so the size comes from
        // setWidth and setHeight.
        final View view = layoutInflater.inflate(R.layout.pop_detail, null, false);
        setContentView(view);
        LinearLayout llPop1 = view.findViewById(R.id.llPop1);
        View rlPop2 = view.findViewById(R.id.llPop2);
        View rlPop3 = view.findViewById(R.id.llPop3);
        View rlPop4 = view.findViewById(R.id.llPop4);
        View rlPop5 = view.findViewById(R.id.llPop5);

        llPop1.setOnClickListener(view1 -> {
            //打开MainActivity
            Intent intent = new Intent(context, MainActivity.class);
            // Together these flags clear the existing task, so MainActivity starts as the only
            // activity in it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        });

        rlPop2.setOnClickListener(view12 -> {
            //打开SearchActivity
            context.startActivity(new Intent(context, SearchActivity.class));
        });
        rlPop3.setOnClickListener(view13 -> {
            //打开我的收藏Activity
            context.startActivity(new Intent(context, MycollectActivity.class));
        });

        rlPop4.setOnClickListener(view14 -> {
            //打开我的足迹Activity
            context.startActivity(new Intent(context, MyFootActivity.class));
        });
        rlPop5.setOnClickListener(view15 -> {
            //打开MainActivity并切换到index为4的页面
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The integer extra "index" is 4 and goes with the cleared-task launch of
            // MainActivity.
            intent.putExtra("index",4);
            context.startActivity(intent);
        });
    }

}
