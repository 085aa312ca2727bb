/*
 * Fills in the presenter of a WorkPublishDetailFragment from a Provider, handing the work to
 * MVPFragment_MembersInjector so the field defined in MVPFragment is set.
 */
package com.velderen.soft.vlearn.ui.work.publish.publishdetail;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPublishDetailFragment_MembersInjector implements MembersInjector<WorkPublishDetailFragment> {
    private final Provider<WorkPublishDetailPresenter> mPresenterProvider;

    public WorkPublishDetailFragment_MembersInjector(Provider<WorkPublishDetailPresenter> mPresenterProvider) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later at injection.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkPublishDetailFragment> create(Provider<WorkPublishDetailPresenter> mPresenterProvider) {
        return new WorkPublishDetailFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkPublishDetailFragment instance) {
        // A null fragment is rejected with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
