/*
 * Fills the presenter field of a ContactsFragment from the given provider, handing the field write
 * to MVPFragment_MembersInjector; create is a static shortcut for the constructor.
 */
package com.velderen.soft.vlearn.ui.message.contacts;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ContactsPresenter> mPresenterProvider;

  public ContactsFragment_MembersInjector(Provider<ContactsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<ContactsPresenter> mPresenterProvider) {
    return new ContactsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
