/*
 * Layout-driven fragment that inflates getLayoutId, binds ButterKnife, runs initInject, then calls
 * initEventAndData once per created view. With lazy loading off, that call happens in
 * onViewCreated. With it on, the call waits until the view exists and setUserVisibleHint reports
 * visible, whichever comes last. onDestroyView resets both flags so a recreated view initializes
 * again.
 */
package com.velderen.soft.vlearn.common.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 按布局创建的 Fragment: getLayoutId 的布局、ButterKnife绑定、initInject 注入,
 * 界面创建后(懒加载时为对用户可见后)调用 initEventAndData
 */
public abstract class SimpleFragment extends BaseFragment {

    protected View mView;

    private Unbinder mUnBinder;

    /** 懒加载: 界面对用户可见时才调用 initEventAndData */
    private boolean mIsLazyLoad = false;
    private boolean mIsViewCreated = false;
    private boolean mIsDataInited = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, mView);
        // Injection runs after binding and before onViewCreated, which is where MVPFragment first
        // uses the presenter.
        initInject();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewCreated = true;
        // Example: lazy off runs now; lazy on while hidden defers to a later
        // setUserVisibleHint(true).
        if (!mIsLazyLoad || getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, and mIsViewCreated leaves that case to
        // onViewCreated. mIsDataInited stops a second run when the hint turns true again.
        if (isVisibleToUser && mIsViewCreated && !mIsDataInited) {
            initData();
        }
    }

    private void initData() {
        // Set before the subclass call so a visibility change during initEventAndData does not
        // start it again.
        mIsDataInited = true;
        initEventAndData();
    }

    /**
     * 设置是否懒加载, 在 onCreate 中调用
     */
    protected void setFragmentLazyLoad(boolean isLazyLoad) {
        mIsLazyLoad = isLazyLoad;
    }

    /**
     * 依赖注入, 需要注入的子类调用 getFragmentComponent().inject(this)
     */
    protected void initInject() {
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next view cycle runs initEventAndData again for the new view.
        mIsViewCreated = false;
        mIsDataInited = false;
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
