/*
 * Base class for fragments. It inflates getLayout without attaching it, binds ButterKnife to that
 * view and calls init before returning the view. It registers with EventBus in onStart, guarded
 * against repeat registration, and unregisters in onDestroy. Loading dialog calls are delegated to
 * the hosting BaseActivity captured in onCreate, so the host must be a BaseActivity.
 */
package com.data.qingdd.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    private ProgressDialog mDialog;

    private int mDialogTotal;

    protected abstract int getLayout();

    protected abstract void init();
    private BaseActivity mActivity;
    private Unbinder unBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(getLayout(), container, false);
        //黄油刀控件绑定
        unBinder = ButterKnife.bind(this, inflate);
        // init runs after binding but before the view is returned, so getView() is still null
        // inside it.
        init();
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // The cast throws ClassCastException when the host is not a BaseActivity.
            mActivity = (BaseActivity) getActivity();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        //注册总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//加上判断
        }
    }

    /**
     * 是否处于屏幕弹窗状态
     *
     * @return true or false
     */
    public boolean isShowDialog() {
        // The getActivity check guards the host, and mActivity must already have been set in
        // onCreate.
        return getActivity() != null && mActivity.isShowDialog();
    }

    /***
     * 显示dialog
     */
    public void showDialog() {
        if (getActivity() != null) {
            mActivity.showDialog();
        }
    }
    public void hideDialog() {
        if (getActivity() != null) {
            mActivity.hideDialog();
        }
    }
    protected void startActivity(Class<?> cls) {
        //做一个简单页面的跳转
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }
    public void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        showNoRepeat(msg);
    }

    private void showNoRepeat(String msg) {
        ToastUtils.show(msg);
    }
    /**
     * 订阅方法，当收到事件的时候，会将该注册类相应的时间强转到子类中执行方法
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent2(Message message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onStop means events keep arriving while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this);//解除注册
    }
}
