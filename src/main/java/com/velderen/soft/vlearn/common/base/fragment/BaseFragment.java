/*
 * Base fragment implementing BaseView that caches the host as both Activity and Context on attach.
 * Those cached references back the toolbar, transition, loading-dialog and toast helpers. Rx
 * subscriptions added by subclasses go into one lazily created CompositeSubscription.
 * onDestroyView dismisses the dialog and clears that composite, so view-bound work ends with the
 * view. getFragmentComponent builds a new Dagger component from the application component on every
 * call.
 */
package com.velderen.soft.vlearn.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.di.component.DaggerFragmentComponent;
import com.velderen.soft.vlearn.di.component.FragmentComponent;
import com.velderen.soft.vlearn.di.module.FragmentModule;
import com.velderen.soft.vlearn.enums.ActivityTransition;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment基类: 菜单、依赖注入组件、标题栏、切换动画、加载框、提示、订阅管理
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Activity mActivity;
    protected Context mContext;

    private CompositeSubscription mCompositeSubscription;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity; setToolBar further assumes it is a
        // BaseActivity.
        mActivity = (Activity) context;
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 子类在 onCreateOptionsMenu 中添加自己的菜单
        setHasOptionsMenu(true);
    }

    /**
     * Builds a fresh component on each call, so subclasses should inject once. BaseApplication's
     * app component must already exist.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * Throws ClassCastException when the host is not a BaseActivity.
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        ((BaseActivity) mActivity).setToolBar(toolbar, title);
    }

    public void startActivity(Intent intent, ActivityTransition transition) {
        startActivity(intent);
        // The host activity is used because only an activity can override the pending transition.
        mActivity.overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    public void startActivityForResult(Intent intent, int requestCode, ActivityTransition transition) {
        startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    protected void addSubscription(Subscription subscription) {
        // Created lazily. clear() in onDestroyView unsubscribes the members but keeps the
        // composite usable, so subscriptions added for a recreated view still work.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void showLoadingDialog(String desc) {
        // One dialog is reused across calls; a null desc keeps whatever message was set before.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (desc != null) {
            mLoadingDialog.setMessage(desc);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed with the view so the dialog does not stay on screen after it.
        dismissLoadingDialog();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }
}
