/*
 * Dagger injector that gives AddModuleFragment its presenter by passing the provider to the
 * MVPFragment injector, which sets the presenter field declared in that base class.
 */
package com.velderen.soft.vlearn.ui.train.addmodule;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddModuleFragment_MembersInjector implements MembersInjector<AddModuleFragment> {
  private final Provider<AddModulePresenter> mPresenterProvider;

  public AddModuleFragment_MembersInjector(Provider<AddModulePresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static builder wrapping a presenter provider in a new injector.
   */
  public static MembersInjector<AddModuleFragment> create(Provider<AddModulePresenter> mPresenterProvider) {  
      return new AddModuleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddModuleFragment instance) {  
    // Injecting into null is rejected with a NullPointerException naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
