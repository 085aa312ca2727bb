/*
 * Fills the presenter field of PostTrainListFragment from a Provider of PostTrainPresenter by
 * delegating to the base fragment's injector, so the fragment has mPresenter once its component
 * injects it.
 */
package com.velderen.soft.vlearn.ui.train.tain;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostTrainListFragment_MembersInjector implements MembersInjector<PostTrainListFragment> {
    private final Provider<PostTrainPresenter> mPresenterProvider;

    public PostTrainListFragment_MembersInjector(Provider<PostTrainPresenter> mPresenterProvider) {
        // This check runs only when assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PostTrainListFragment> create(Provider<PostTrainPresenter> mPresenterProvider) {
        return new PostTrainListFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PostTrainListFragment instance) {
        if (instance == null) {
            // A null fragment fails fast with NullPointerException before the delegate is reached.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
