/*
 * Injects EmpManageFragment by passing its presenter provider to
 * MVPFragment_MembersInjector.injectMPresenter; the provider is fixed at construction.
 */
package com.velderen.soft.vlearn.ui.employee.manage;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpManageFragment_MembersInjector implements MembersInjector<EmpManageFragment> {
  private final Provider<EmpManagePresenter> mPresenterProvider;

  public EmpManageFragment_MembersInjector(
      Provider<EmpManagePresenter> mPresenterProvider) {
    // This is checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EmpManageFragment> create(
      Provider<EmpManagePresenter> mPresenterProvider) {
    return new EmpManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EmpManageFragment instance) {
    // A null fragment fails at once with a NullPointerException, before any injection is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
