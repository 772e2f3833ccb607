/*
 * Shows a toast that stays visible for a chosen time: one timer re-shows the same Toast every
 * three seconds, and a second timer cancels the toast and both timers once the time is up. The
 * private helpers build centered LinearLayouts, two of them with a fixed minimum size, padding and
 * a drawable background.
 */
package com.data.qingdd.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.data.qingdd.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {

    /**
     * 自定义吐丝为竖屏布局
     * */
    private static LinearLayout createToastViewV(Context activity) {
        // Minimum 440 by 100 pixels, 10-pixel padding on each side, background from the shared
        // drawable.
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setMinimumWidth(440);
        linearLayout.setMinimumHeight(100);
        linearLayout.setPadding(10,10,10,10);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = activity.getResources().getDrawable(R.drawable.jiong_list_btn_press);
        linearLayout.setBackground(drawable);
        return linearLayout;
    }

    /**
     * 自定义吐丝为横屏布局
     * */
    private static LinearLayout createToastViewH(Context activity) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        // Same as the vertical view except for its orientation and a 400 by 250 minimum.
        linearLayout.setMinimumWidth(400);
        linearLayout.setMinimumHeight(250);
        linearLayout.setPadding(10,10,10,10);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = activity.getResources().getDrawable(R.drawable.jiong_list_btn_press);
        linearLayout.setBackground(drawable);
        return linearLayout;
    }

    /**
     * 创建一个从上倒下的线性布局
     */
    private static LinearLayout createLinearLayoutV(Context activity) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content params and no background or minimum size, unlike the two toast views.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        return linearLayout;
    }

    /**
     * 创建一个从左到右的线性布局
     */
    private static LinearLayout createLinearLayoutH(Context activity) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        return linearLayout;
    }

    
    /**
     * 弹出自定义位移视图吐丝
     */

    public static Toast showNofifyToastXY(Context activity, String text, int cancel_time, int x, int y,View toast_layout) {
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        // x and y offset the custom view from the top-left corner; with no view they are unused
        // and only the text is set.
        if (toast_layout != null) {
            toast.setGravity(Gravity.LEFT|Gravity.TOP,x,y);// 设置吐丝位置
            toast.setView(toast_layout);// 设置视图
        }else {
            toast.setText(text);// 设置文本
        }
        Timer timer1 = new Timer();
        try{
            // Repeats from 0 ms every 3000 ms. Example: cancel_time 10000 gives shows at 0, 3000,
            // 6000 and 9000 ms, then the stop at 10000.
            timer1.schedule(new TimerTask() {
                @Override
                public void run() {
                    /** 无限循环显示，直到取消吐丝 **/
                    toast.show();
                }
            }, 0, 3000);
            Timer timer2 = new Timer();
            // Fires once after cancel_time ms and also cancels itself, so both timer threads end.
            timer2.schedule(new TimerTask() {
                @Override
                public void run() {
                    /** 停止吐丝 **/
                    toast.cancel();
                    timer1.cancel();
                    timer2.cancel();
                }
            }, cancel_time);
        }catch (Exception e){
            // Timer.schedule throws IllegalArgumentException for a negative delay, so a negative
            // cancel_time lands here.
            toast.cancel();
            timer1.cancel();
        }
        return toast;
    }
}
