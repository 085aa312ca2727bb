/*
 * Supplies ModifyPassPresenter instances for injection. Each get call builds a new presenter with
 * a LoginApi taken from the provider, then runs the members injector on it before returning it.
 * create is the static entry point that pairs the injector with the LoginApi provider.
 */
package com.velderen.soft.vlearn.ui.setting.modifypass;

import com.velderen.soft.vlearn.api.login.LoginApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPassPresenter_Factory implements Factory<ModifyPassPresenter> {
  private final MembersInjector<ModifyPassPresenter> modifyPassPresenterMembersInjector;

  private final Provider<LoginApi> loginApiProvider;

  public ModifyPassPresenter_Factory(
      MembersInjector<ModifyPassPresenter> modifyPassPresenterMembersInjector,
      Provider<LoginApi> loginApiProvider) {
    assert modifyPassPresenterMembersInjector != null;
    this.modifyPassPresenterMembersInjector = modifyPassPresenterMembersInjector;
    assert loginApiProvider != null;
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public ModifyPassPresenter get() {
    // Constructor injection comes first and member injection second, so fields injected later can
    // rely on the constructor having run. No instance is cached, so every call returns a new
    // presenter.
    return MembersInjectors.injectMembers(
        modifyPassPresenterMembersInjector, new ModifyPassPresenter(loginApiProvider.get()));
  }

  public static Factory<ModifyPassPresenter> create(
      MembersInjector<ModifyPassPresenter> modifyPassPresenterMembersInjector,
      Provider<LoginApi> loginApiProvider) {
    return new ModifyPassPresenter_Factory(modifyPassPresenterMembersInjector, loginApiProvider);
  }
}
