/*
 * Supplies the fragment's presenter: injectMembers rejects a null fragment, then delegates to the
 * MVP base injector with the provider held since construction, setting mPresenter. create is a
 * static shorthand for the constructor.
 */
package com.velderen.soft.vlearn.ui.employee.newleave;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrLeaveFragment_MembersInjector implements MembersInjector<NewOrLeaveFragment> {
  private final Provider<NewOrLeavePresenter> mPresenterProvider;

  public NewOrLeaveFragment_MembersInjector(Provider<NewOrLeavePresenter> mPresenterProvider) {  
    // This check runs only when assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewOrLeaveFragment> create(
      Provider<NewOrLeavePresenter> mPresenterProvider) {  
    return new NewOrLeaveFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewOrLeaveFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
