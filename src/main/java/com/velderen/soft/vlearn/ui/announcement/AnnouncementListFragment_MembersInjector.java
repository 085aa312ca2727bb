/*
 * Dagger members injector for the announcement-list fragment: it holds a provider for the
 * presenter, and injectMembers hands it to MVPFragment_MembersInjector.injectMPresenter to set the
 * fragment's presenter field. A null fragment throws NullPointerException instead of being
 * skipped.
 */
package com.velderen.soft.vlearn.ui.announcement;

import com.velderen.soft.vlearn.common.base.fragment.MVPFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementListFragment_MembersInjector
    implements MembersInjector<AnnouncementListFragment> {
  private final Provider<AnnouncementListPresenter> mPresenterProvider;

  public AnnouncementListFragment_MembersInjector(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    // The assert is checked only when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnouncementListFragment> create(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    return new AnnouncementListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
