/*
 * Supplies MyFollowPresenter instances. Each get builds a new presenter from a freshly requested
 * KnowledgeApi, then runs the members injector over it before returning it.
 */
package com.velderen.soft.vlearn.ui.knowledge.myfollow;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFollowPresenter_Factory implements Factory<MyFollowPresenter> {
  private final MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector;

  private final Provider<KnowledgeApi> apiProvider;

  public MyFollowPresenter_Factory(
      MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // Both asserts only check when assertions are enabled. Otherwise null dependencies are stored
    // as given.
    assert myFollowPresenterMembersInjector != null;
    this.myFollowPresenterMembersInjector = myFollowPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public MyFollowPresenter get() {
    // Constructor injection happens first and member injection second, so the presenter already
    // holds its API when its fields are filled.
    return MembersInjectors.injectMembers(
        myFollowPresenterMembersInjector, new MyFollowPresenter(apiProvider.get()));
  }

  public static Factory<MyFollowPresenter> create(
      MembersInjector<MyFollowPresenter> myFollowPresenterMembersInjector,
      Provider<KnowledgeApi> apiProvider) {
    // A static entry point that does the same as calling the constructor.
    return new MyFollowPresenter_Factory(myFollowPresenterMembersInjector, apiProvider);
  }
}
