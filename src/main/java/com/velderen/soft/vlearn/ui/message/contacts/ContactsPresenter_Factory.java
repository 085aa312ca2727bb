/*
 * Builds a ContactsPresenter for injection: each get() pulls the message API, DAO session and both
 * DAOs from their providers, constructs a new presenter with them, then runs the members injector
 * on it before returning it. No instance is cached here, so every get() yields a separate
 * presenter. create is a static shortcut for the constructor.
 */
package com.velderen.soft.vlearn.ui.message.contacts;

import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.model.db.DeptEntityDao;
import com.velderen.soft.vlearn.model.db.EmployeeEntityDao;
import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  private final MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;

  private final Provider<MessageApi> msgApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<DeptEntityDao> deptDaoProvider;

  private final Provider<EmployeeEntityDao> empDaoProvider;

  public ContactsPresenter_Factory(
      MembersInjector<ContactsPresenter> contactsPresenterMembersInjector,
      Provider<MessageApi> msgApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DeptEntityDao> deptDaoProvider,
      Provider<EmployeeEntityDao> empDaoProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider throws
    // a NullPointerException only when get() calls it.
    assert contactsPresenterMembersInjector != null;
    this.contactsPresenterMembersInjector = contactsPresenterMembersInjector;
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
  public ContactsPresenter get() {
    // Construction happens before member injection, so injected members are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        contactsPresenterMembersInjector,
        new ContactsPresenter(
            msgApiProvider.get(), daoSessionProvider.get(), deptDaoProvider.get(), empDaoProvider.get()));
  }

  public static Factory<ContactsPresenter> create(
      MembersInjector<ContactsPresenter> contactsPresenterMembersInjector,
      Provider<MessageApi> msgApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DeptEntityDao> deptDaoProvider,
      Provider<EmployeeEntityDao> empDaoProvider) {
    return new ContactsPresenter_Factory(
        contactsPresenterMembersInjector, msgApiProvider, daoSessionProvider, deptDaoProvider, empDaoProvider);
  }
}
