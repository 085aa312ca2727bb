/*
 * Dagger MembersInjector for WorkDetailCommonFragment. It holds a presenter Provider and, on
 * injectMembers, passes the fragment and that provider to
 * MVPFragment_MembersInjector.injectMPresenter; the presenter is the only member it injects.
 */
package com.velderen.soft.vlearn.ui.work.base;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkDetailCommonFragment_MembersInjector<T extends BasePresenter>
        implements MembersInjector<WorkDetailCommonFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public WorkDetailCommonFragment_MembersInjector(Provider<T> mPresenterProvider) {
        // The assert runs only when Java assertions are enabled, so otherwise a null provider is
        // stored as is.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<WorkDetailCommonFragment<T>> create(
            Provider<T> mPresenterProvider) {
        return new WorkDetailCommonFragment_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkDetailCommonFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
