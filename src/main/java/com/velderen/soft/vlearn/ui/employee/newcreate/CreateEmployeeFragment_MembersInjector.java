/*
 * Injects the presenter into CreateEmployeeFragment. It stores a presenter provider and, in
 * injectMembers, delegates to MVPFragment_MembersInjector.injectMPresenter, which fills the
 * presenter field the fragment inherits. A null fragment is rejected before any injection.
 */
package com.velderen.soft.vlearn.ui.employee.newcreate;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateEmployeeFragment_MembersInjector implements MembersInjector<CreateEmployeeFragment> {
  private final Provider<CreateEmpPresenter> mPresenterProvider;

  public CreateEmployeeFragment_MembersInjector(Provider<CreateEmpPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateEmployeeFragment> create(Provider<CreateEmpPresenter> mPresenterProvider) {
    return new CreateEmployeeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateEmployeeFragment instance) {
    // Fails fast with a NullPointerException rather than passing null to the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
