/*
 * Dagger MembersInjector for WorkCommon2Fragment that injects only the presenter, by passing the
 * fragment and its stored Provider to MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.work.common;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkCommon2Fragment_MembersInjector<T extends BasePresenter>
        implements MembersInjector<WorkCommon2Fragment<T>> {
    private final Provider<T> mPresenterProvider;

    public WorkCommon2Fragment_MembersInjector(Provider<T> mPresenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<WorkCommon2Fragment<T>> create(
            Provider<T> mPresenterProvider) {
        return new WorkCommon2Fragment_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkCommon2Fragment<T> instance) {
        // A null fragment is refused with a NullPointerException before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
