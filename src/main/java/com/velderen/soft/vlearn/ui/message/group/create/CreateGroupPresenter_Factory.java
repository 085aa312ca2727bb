/*
 * Builds a CreateGroupPresenter for Dagger. Each constructor argument is pulled from its Provider,
 * and the members injector then runs on the new instance. create is the static way to build the
 * factory, and each get call returns a fresh presenter.
 */
package com.velderen.soft.vlearn.ui.message.group.create;

import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateGroupPresenter_Factory implements Factory<CreateGroupPresenter> {
  private final MembersInjector<CreateGroupPresenter> createGroupPresenterMembersInjector;

  private final Provider<MessageApi> msgApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<DeptEntityDao> deptDaoProvider;

  private final Provider<EmployeeEntityDao> empDaoProvider;

  public CreateGroupPresenter_Factory(
      MembersInjector<CreateGroupPresenter> createGroupPresenterMembersInjector,
      Provider<MessageApi> msgApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DeptEntityDao> deptDaoProvider,
      Provider<EmployeeEntityDao> empDaoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored without complaint.
    assert createGroupPresenterMembersInjector != null;
    this.createGroupPresenterMembersInjector = createGroupPresenterMembersInjector;
    assert msgApiProvider != null;
    this.msgApiProvider = msgApiProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert deptDaoProvider != null;
    this.deptDaoProvider = deptDaoProvider;
    assert empDaoProvider != null;
    this.empDaoProvider = empDaoProvider;
  }

  @Override
  public CreateGroupPresenter get() {
    // Constructor injection happens first and member injection second, so any injected fields are
    // set only after the constructor has run.
    return MembersInjectors.injectMembers(
        createGroupPresenterMembersInjector,
        new CreateGroupPresenter(
            msgApiProvider.get(), daoSessionProvider.get(), deptDaoProvider.get(), empDaoProvider.get()));
  }

  public static Factory<CreateGroupPresenter> create(
      MembersInjector<CreateGroupPresenter> createGroupPresenterMembersInjector,
      Provider<MessageApi> msgApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DeptEntityDao> deptDaoProvider,
      Provider<EmployeeEntityDao> empDaoProvider) {
    return new CreateGroupPresenter_Factory(
        createGroupPresenterMembersInjector,
        msgApiProvider,
        daoSessionProvider,
        deptDaoProvider,
        empDaoProvider);
  }
}
