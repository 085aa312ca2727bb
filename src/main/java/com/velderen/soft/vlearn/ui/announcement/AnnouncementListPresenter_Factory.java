/*
 * Dagger factory for the announcement-list presenter: each get() builds a new presenter with a
 * NoticeApi taken from the provider, then runs the members injector on that instance. create only
 * wraps the constructor.
 */
package com.velderen.soft.vlearn.ui.announcement;

import com.velderen.soft.vlearn.api.notic.NoticeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnnouncementListPresenter_Factory implements Factory<AnnouncementListPresenter> {
  private final MembersInjector<AnnouncementListPresenter>
      announcementListPresenterMembersInjector;

  private final Provider<NoticeApi> apiProvider;

  public AnnouncementListPresenter_Factory(
      MembersInjector<AnnouncementListPresenter> announcementListPresenterMembersInjector,
      Provider<NoticeApi> apiProvider) {
    // These asserts are checked only when assertions are enabled, so without them a null argument
    // is simply stored.
    assert announcementListPresenterMembersInjector != null;
    this.announcementListPresenterMembersInjector = announcementListPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AnnouncementListPresenter get() {
    // Constructor injection comes first, then member injection on the finished instance, so
    // members are set after the constructor has stored the API.
    return MembersInjectors.injectMembers(
        announcementListPresenterMembersInjector, new AnnouncementListPresenter(apiProvider.get()));
  }

  public static Factory<AnnouncementListPresenter> create(
      MembersInjector<AnnouncementListPresenter> announcementListPresenterMembersInjector,
      Provider<NoticeApi> apiProvider) {
    return new AnnouncementListPresenter_Factory(
        announcementListPresenterMembersInjector, apiProvider);
  }
}
