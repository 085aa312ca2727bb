/*
 * Dagger factory for EmpSelectPresenter: get() takes one instance from each of the five providers,
 * passes them to the presenter's constructor, then runs the members injector on the new object.
 * Each get() call builds a new presenter, and create() is the static way to wire the providers.
 */
package com.velderen.soft.vlearn.ui.filter.employee;

import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for creating EmpSelectPresenter objects.
 */
public final class EmpSelectPresenter_Factory implements Factory<EmpSelectPresenter> {
    /**
     * Runs after construction, so any fields it injects are not set while the presenter's
     * constructor runs.
     */
    private final MembersInjector<EmpSelectPresenter> empSelectPresenterMembersInjector;

    private final Provider<EmployeeApi> empApiProvider;

    private final Provider<DaoSession> daoSessionProvider;

    private final Provider<DeptEntityDao> deptDaoProvider;

    private final Provider<EmployeeEntityDao> empDaoProvider;

    private final Provider<UserLoginInfo> userLoginInfoProvider;

    public EmpSelectPresenter_Factory(
            MembersInjector<EmpSelectPresenter> empSelectPresenterMembersInjector,
            Provider<EmployeeApi> empApiProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<DeptEntityDao> deptDaoProvider,
            Provider<EmployeeEntityDao> empDaoProvider,
            Provider<UserLoginInfo> userLoginInfoProvider) {
        // These checks run only when Java assertions are enabled; otherwise null arguments are
        // stored as given.
        assert empSelectPresenterMembersInjector != null;
        this.empSelectPresenterMembersInjector = empSelectPresenterMembersInjector;
        assert empApiProvider != null;
        this.empApiProvider = empApiProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert deptDaoProvider != null;
        this.deptDaoProvider = deptDaoProvider;
        assert empDaoProvider != null;
        this.empDaoProvider = empDaoProvider;
        assert userLoginInfoProvider != null;
        this.userLoginInfoProvider = userLoginInfoProvider;
    }

    @Override
    public EmpSelectPresenter get() {
        // Each provider is asked anew on every call, in constructor-argument order.
        return MembersInjectors.injectMembers(
                empSelectPresenterMembersInjector,
                new EmpSelectPresenter(
                        empApiProvider.get(),
                        daoSessionProvider.get(),
                        deptDaoProvider.get(),
                        empDaoProvider.get(),
                        userLoginInfoProvider.get()));
    }

    /**
     * Same wiring as the constructor, returned as the Factory interface.
     */
    public static Factory<EmpSelectPresenter> create(
            MembersInjector<EmpSelectPresenter> empSelectPresenterMembersInjector,
            Provider<EmployeeApi> empApiProvider,
            Provider<DaoSession> daoSessionProvider,
            Provider<DeptEntityDao> deptDaoProvider,
            Provider<EmployeeEntityDao> empDaoProvider,
            Provider<UserLoginInfo> userLoginInfoProvider) {
        return new EmpSelectPresenter_Factory(
                empSelectPresenterMembersInjector,
                empApiProvider,
                daoSessionProvider,
                deptDaoProvider,
                empDaoProvider,
                userLoginInfoProvider);
    }
}
