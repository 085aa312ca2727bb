/*
 * Builds LoginPresenter instances for dependency injection. Each get() call takes a LoginApi,
 * UserLoginManager, MessageApi and DaoSession from their providers, constructs a new presenter,
 * then runs it through the members injector before returning it. create is the static entry point
 * that wraps the five arguments in a new factory.
 */
package com.velderen.soft.vlearn.ui.login;

import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied after construction to fill any field or method injection points on the presenter.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  /**
   * Each provider is asked once per get() call; whether it returns a shared or fresh object
   * depends on its own scoping.
   */
  private final Provider<LoginApi> loginApiProvider;

  private final Provider<UserLoginManager> loginManagerProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginApi> loginApiProvider,
      Provider<UserLoginManager> loginManagerProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These assertions run only when the JVM enables them. Otherwise a null argument is stored and
    // fails later, when get() dereferences it.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
    assert loginManagerProvider != null;
    this.loginManagerProvider = loginManagerProvider;
    assert messageApiProvider != null;
    this.messageApiProvider = messageApiProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public LoginPresenter get() {
    // Every call returns a new presenter, and its constructor arguments are fetched in the order
    // the constructor declares them.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            loginApiProvider.get(),
            loginManagerProvider.get(),
            messageApiProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * This is equivalent to calling the constructor directly and is the way other injection code
   * obtains this factory.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginApi> loginApiProvider,
      Provider<UserLoginManager> loginManagerProvider,
      Provider<MessageApi> messageApiProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        loginApiProvider,
        loginManagerProvider,
        messageApiProvider,
        daoSessionProvider);
  }
}
