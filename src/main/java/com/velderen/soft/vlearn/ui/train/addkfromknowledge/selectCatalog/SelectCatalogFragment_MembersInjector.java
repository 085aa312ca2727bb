/*
 * Dagger injector that fills SelectCatalogFragment's presenter from a provider, delegating the
 * write to the MVPFragment injector because the presenter field belongs to that base class.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.selectCatalog;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCatalogFragment_MembersInjector implements MembersInjector<SelectCatalogFragment> {
  private final Provider<SelectCatalogPresenter> mPresenterProvider;

  public SelectCatalogFragment_MembersInjector(Provider<SelectCatalogPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that builds the injector from a presenter provider.
   */
  public static MembersInjector<SelectCatalogFragment> create(Provider<SelectCatalogPresenter> mPresenterProvider) {  
      return new SelectCatalogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCatalogFragment instance) {  
    // A null fragment is rejected up front with a NullPointerException carrying a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
