/*
 * Injects the presenter into a PushTrainDetailFragment: it keeps a provider of
 * PushTrainDetailPresenter and, for each fragment passed to injectMembers, hands that provider to
 * MVPFragment_MembersInjector.injectMPresenter.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.online;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushTrainDetailFragment_MembersInjector implements MembersInjector<PushTrainDetailFragment> {
    private final Provider<PushTrainDetailPresenter> mPresenterProvider;

    public PushTrainDetailFragment_MembersInjector(Provider<PushTrainDetailPresenter> mPresenterProvider) {
        // The assert checks only when assertions are enabled at runtime; otherwise a null provider
        // is stored as given.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PushTrainDetailFragment> create(Provider<PushTrainDetailPresenter> mPresenterProvider) {
        return new PushTrainDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PushTrainDetailFragment instance) {
        // A null fragment fails at once with an explicit NullPointerException instead of reaching
        // the delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
