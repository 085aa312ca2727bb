/*
 * Adds a presenter to SimpleFragment. Dagger fills the field during initInject in onCreateView,
 * onViewCreated attaches it before SimpleFragment may call initEventAndData, and onDestroyView
 * detaches it before the base teardown.
 */
package com.velderen.soft.vlearn.common.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * MVP Fragment: Presenter 由 initInject 注入, 在界面创建后绑定, 界面销毁时解绑
 */
public abstract class MVPFragment<T extends BasePresenter> extends SimpleFragment {

    @Inject
    protected T mPresenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must precede super.onViewCreated, which may run initEventAndData and use the presenter.
        // A subclass that never injects fails here with NullPointerException.
        mPresenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
