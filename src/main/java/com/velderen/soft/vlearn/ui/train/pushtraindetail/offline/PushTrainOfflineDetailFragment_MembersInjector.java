/*
 * Gives the offline detail fragment its presenter by handing the stored provider to the
 * MVPFragment injector, which sets the presenter field. create is a static factory for the
 * constructor. injectMembers throws NullPointerException for a null fragment before it uses the
 * provider.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushTrainOfflineDetailFragment_MembersInjector
        implements MembersInjector<PushTrainOfflineDetailFragment> {
    private final Provider<PushTrainOfflineDetailPresenter> mPresenterProvider;

    public PushTrainOfflineDetailFragment_MembersInjector(
            Provider<PushTrainOfflineDetailPresenter> mPresenterProvider) {
        // This check runs only when assertions are enabled at runtime.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<PushTrainOfflineDetailFragment> create(
            Provider<PushTrainOfflineDetailPresenter> mPresenterProvider) {
        return new PushTrainOfflineDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(PushTrainOfflineDetailFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
