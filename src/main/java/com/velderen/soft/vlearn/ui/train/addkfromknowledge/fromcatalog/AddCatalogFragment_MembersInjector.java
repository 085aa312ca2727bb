/*
 * Injects a presenter into an AddCatalogFragment. Each injectMembers call rejects a null fragment,
 * then hands the fragment and the stored presenter provider to MVPFragment_MembersInjector, which
 * sets the fragment's presenter. The provider is checked only by an assert, which runs only when
 * assertions are enabled.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCatalogFragment_MembersInjector implements MembersInjector<AddCatalogFragment> {
  private final Provider<AddcatalogPresenter> mPresenterProvider;

  public AddCatalogFragment_MembersInjector(Provider<AddcatalogPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddCatalogFragment> create(
      Provider<AddcatalogPresenter> mPresenterProvider) {
    return new AddCatalogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddCatalogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
