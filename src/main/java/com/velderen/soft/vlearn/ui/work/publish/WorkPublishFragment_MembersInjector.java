/*
 * Fills the injected fields of a WorkPublishFragment from two providers: the presenter through
 * MVPFragment's injector, and the employee DAO directly. create builds an injector, injectMembers
 * makes both assignments, and injectMEmployeeDao sets only the DAO.
 */
package com.velderen.soft.vlearn.ui.work.publish;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPublishFragment_MembersInjector implements MembersInjector<WorkPublishFragment> {
    private final Provider<WorkPublishPresenter> mPresenterProvider;
    private final Provider<EmployeeEntityDao> mEmployeeDaoProvider;

    public WorkPublishFragment_MembersInjector(Provider<WorkPublishPresenter> mPresenterProvider, Provider<EmployeeEntityDao> mEmployeeDaoProvider) {
        // These null checks run only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mEmployeeDaoProvider != null;
        this.mEmployeeDaoProvider = mEmployeeDaoProvider;
    }

    public static MembersInjector<WorkPublishFragment> create(Provider<WorkPublishPresenter> mPresenterProvider, Provider<EmployeeEntityDao> mEmployeeDaoProvider) {
        return new WorkPublishFragment_MembersInjector(mPresenterProvider, mEmployeeDaoProvider);
    }

    @Override
    public void injectMembers(WorkPublishFragment instance) {
        // A null fragment fails with NullPointerException before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.mEmployeeDao = mEmployeeDaoProvider.get();
    }

    public static void injectMEmployeeDao(WorkPublishFragment instance, Provider<EmployeeEntityDao> mEmployeeDaoProvider) {
        instance.mEmployeeDao = mEmployeeDaoProvider.get();
    }
}
