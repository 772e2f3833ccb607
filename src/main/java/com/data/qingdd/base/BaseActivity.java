/*
 * Base class for screens. onCreate sets the layout from getLayout, makes the status bar
 * translucent, binds ButterKnife, calls the subclass's init and then registers with EventBus;
 * onDestroy dismisses the loading dialog and reverses the binding and the registration. A single
 * loading Dialog is created lazily and reused by showDialog and hideDialog, and both return early
 * once the Activity is finishing. It also offers toasts, starting an Activity by class and a
 * foreground check over running processes.
 */
package com.data.qingdd.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.data.qingdd.R;
import com.data.qingdd.utils.Constants;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    private Dialog mLoadingDialog;

    private int mDialogTotal;
    private Unbinder unBinder;
    private Activity mActivity;
    protected abstract int getLayout();
    protected abstract void init();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling super.setContentView bypasses any override in a subclass.
        super.setContentView(getLayout());
        initBAr();
        //初始化黄油刀
        unBinder = ButterKnife.bind(this);
        // Set before init so that dialog calls made from init are not skipped by the null check.
        mActivity=this;
        init();
        //注册总线
        EventBus.getDefault().register(this);

    }
    private void initBAr() {
        //设置状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);//状态栏文字变黑
    }
    /**
     * 是否处于屏幕弹窗状态
     *
     * @return true or false
     */
    public boolean isShowDialog() {
        // Returns false before the first showDialog, since the dialog is created lazily.
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }
    private ProgressDialog mDialog;


    /***
     * 显示dialog
     */
    public void showDialog() {
        if (mActivity==null||mActivity.isFinishing()){ //当前未绑定or页面已销毁时不显示
            return;
        }
        // The dialog is built once per Activity, and later calls show the same instance again.
        if (mLoadingDialog==null) {
            mLoadingDialog = new Dialog(this, R.style.mframe_imagedialog1);
            // The back key cancels the dialog; cancelling only hides it, so it can be shown again.
            mLoadingDialog.setCancelable(true);
            View viewContent = View.inflate(this, R.layout.dialog_loading, null);
            mLoadingDialog.setContentView(viewContent);
            //加载动画
            ImageView ivLoad = (ImageView) viewContent.findViewById(R.id.ivLoad);
            // Both callbacks return false, so Glide carries on with its default handling: the
            // image is set on success and its normal failure handling runs on error.
            Glide.with(this).load(R.drawable.loading).listener(new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(ivLoad);
        }
        mLoadingDialog.show();
    }

    /***
     * 取消显示dialog
     */
    public void hideDialog() {
        if (mActivity==null||mActivity.isFinishing()){ //当前未绑定or页面已销毁时不处理
            return;
        }
        if (mLoadingDialog!=null) {
            mLoadingDialog.dismiss();
        }
    }
    public void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Null or empty messages are dropped without showing a toast.
        showNoRepeat(msg);
    }
    private void showNoRepeat(String msg) {
        ToastUtils.show(msg);
    }


    /**
     * Builds a plain explicit Intent with no flags or extras.
     */
    protected void startActivity(Class<?> cls) {
        //做一个简单页面的跳转
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before destruction completes keeps the dialog's window from outliving the
        // Activity.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        //黄油刀控件解绑
        unBinder.unbind();
        //总线解绑
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Any subclass that stops resets this shared flag to false.
        Constants.isShow = false;

    }
    /**
     * Returns true only when a process named after this app's package has IMPORTANCE_FOREGROUND; a
     * null process list gives false.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // Matching on the exact package name means other processes of the app, with different
        // names, are not counted.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) { // 前台运行
                return true;
            }
        }
        return false;
    }
    /**
     * Receives String events on the main thread; the body is empty, so nothing happens unless a
     * subclass overrides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(String s) {

    }
}
