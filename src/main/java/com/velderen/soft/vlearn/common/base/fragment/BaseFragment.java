package com.velderen.soft.vlearn.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.base.activity.BaseActivity;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.common.widget.dialog.LoadingDialog;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.di.component.DaggerFragmentComponent;
import com.velderen.soft.vlearn.di.component.FragmentComponent;
import com.velderen.soft.vlearn.di.module.FragmentModule;
import com.velderen.soft.vlearn.enums.ActivityTransition;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment基类: 布局与ButterKnife绑定、依赖注入、懒加载、加载框、订阅管理
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    protected Activity mActivity;
    protected Context mContext;
    protected View mView;

    private Unbinder mUnBinder;
    private CompositeSubscription mCompositeSubscription;
    private LoadingDialog mLoadingDialog;

    /** 懒加载: 界面对用户可见时才调用 initEventAndData */
    private boolean mIsLazyLoad = false;
    private boolean mIsViewCreated = false;
    private boolean mIsDataInited = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 子类在 onCreateOptionsMenu 中添加自己的菜单
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, mView);
        initInject();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        if (!mIsLazyLoad || getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mIsViewCreated && !mIsDataInited) {
            initData();
        }
    }

    private void initData() {
        mIsDataInited = true;
        initEventAndData();
    }

    /**
     * 设置是否懒加载, 在 onCreate 中调用
     */
    protected void setFragmentLazyLoad(boolean isLazyLoad) {
        mIsLazyLoad = isLazyLoad;
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * 依赖注入, 需要注入的子类调用 getFragmentComponent().inject(this)
     */
    protected void initInject() {
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected void setToolBar(Toolbar toolbar, String title) {
        ((BaseActivity) mActivity).setToolBar(toolbar, title);
    }

    public void startActivity(Intent intent, ActivityTransition transition) {
        startActivity(intent);
        mActivity.overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    public void startActivityForResult(Intent intent, int requestCode, ActivityTransition transition) {
        startActivityForResult(intent, requestCode);
        mActivity.overridePendingTransition(transition.inAnimId, transition.outAnimId);
    }

    protected void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void showLoadingDialog(String desc) {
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
        mIsViewCreated = false;
        mIsDataInited = false;
        dismissLoadingDialog();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
