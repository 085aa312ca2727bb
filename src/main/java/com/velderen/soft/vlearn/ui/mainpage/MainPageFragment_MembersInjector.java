/*
 * Supplies MainPageFragment with its presenter for dependency injection: create wraps a Provider
 * of MainPagePresenter, and injectMembers hands that provider, with the fragment, to
 * MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPageFragment_MembersInjector
        implements MembersInjector<MainPageFragment> {
    private final Provider<MainPagePresenter> mPresenterProvider;

    public MainPageFragment_MembersInjector(Provider<MainPagePresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MainPageFragment> create(Provider<MainPagePresenter> mPresenterProvider) {
        return new MainPageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MainPageFragment instance) {
        // A null fragment fails at once with NullPointerException rather than reaching the
        // presenter helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
