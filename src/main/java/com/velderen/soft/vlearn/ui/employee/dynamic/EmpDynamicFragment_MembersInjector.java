/*
 * Sets the presenter on the fragment. A Provider of EmpDynamicPresenter is held from construction.
 * injectMembers hands it to MVPFragment_MembersInjector.injectMPresenter, which fills the base
 * class's mPresenter. The fragment triggers this through getFragmentComponent().inject(this) in
 * initInject.
 */
package com.velderen.soft.vlearn.ui.employee.dynamic;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpDynamicFragment_MembersInjector implements MembersInjector<EmpDynamicFragment> {
  private final Provider<EmpDynamicPresenter> mPresenterProvider;

  public EmpDynamicFragment_MembersInjector(Provider<EmpDynamicPresenter> mPresenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmpDynamicFragment> create(
      Provider<EmpDynamicPresenter> mPresenterProvider) {
    return new EmpDynamicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmpDynamicFragment instance) {
    // A null fragment fails at once with an explicit message instead of failing later inside the
    // base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
