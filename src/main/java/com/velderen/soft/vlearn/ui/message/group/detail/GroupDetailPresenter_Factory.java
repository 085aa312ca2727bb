/*
 * Builds GroupDetailPresenter instances for Dagger. Each get() takes a fresh MessageApi and
 * DaoSession from the providers, calls the constructor, then runs the members injector on the new
 * object before returning it. create is a static shortcut to the constructor.
 */
package com.velderen.soft.vlearn.ui.message.group.detail;

import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.model.message.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupDetailPresenter_Factory implements Factory<GroupDetailPresenter> {
  private final MembersInjector<GroupDetailPresenter> groupDetailPresenterMembersInjector;
  private final Provider<MessageApi> messageApiProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public GroupDetailPresenter_Factory(
      MembersInjector<GroupDetailPresenter> groupDetailPresenterMembersInjector,
      Provider<MessageApi> messageApiProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts reject null collaborators only when the JVM runs with assertions enabled.
    assert groupDetailPresenterMembersInjector != null;
    this.groupDetailPresenterMembersInjector = groupDetailPresenterMembersInjector;
    assert messageApiProvider != null;
    this.messageApiProvider = messageApiProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public GroupDetailPresenter get() {
    // Constructor injection happens first; member injection then fills any injectable fields of
    // the built presenter.
    return MembersInjectors.injectMembers(
        groupDetailPresenterMembersInjector,
        new GroupDetailPresenter(messageApiProvider.get(), daoSessionProvider.get()));
  }

  public static Factory<GroupDetailPresenter> create(
      MembersInjector<GroupDetailPresenter> groupDetailPresenterMembersInjector,
      Provider<MessageApi> messageApiProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new GroupDetailPresenter_Factory(
        groupDetailPresenterMembersInjector, messageApiProvider, daoSessionProvider);
  }
}
