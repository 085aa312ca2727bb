/*
 * Builds a ChartsOfTimePresenter for Dagger. Each get call takes a RankApi from its provider,
 * constructs a new presenter with it, then runs the members injector on that instance before
 * returning it. The static create method wires both dependencies into a new factory.
 */
package com.velderen.soft.vlearn.ui.charts.bytime;

import com.velderen.soft.vlearn.api.rank.RankApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChartsOfTimePresenter_Factory implements Factory<ChartsOfTimePresenter> {
  private final MembersInjector<ChartsOfTimePresenter> chartsOfTimePresenterMembersInjector;

  private final Provider<RankApi> rankApiProvider;

  public ChartsOfTimePresenter_Factory(
      MembersInjector<ChartsOfTimePresenter> chartsOfTimePresenterMembersInjector,
      Provider<RankApi> rankApiProvider) {
    assert chartsOfTimePresenterMembersInjector != null;
    this.chartsOfTimePresenterMembersInjector = chartsOfTimePresenterMembersInjector;
    assert rankApiProvider != null;
    this.rankApiProvider = rankApiProvider;
  }

  @Override
  public ChartsOfTimePresenter get() {
    // Member injection runs on the already constructed presenter, after its constructor has stored
    // mRankApi.
    return MembersInjectors.injectMembers(
        chartsOfTimePresenterMembersInjector, new ChartsOfTimePresenter(rankApiProvider.get()));
  }

  public static Factory<ChartsOfTimePresenter> create(
      MembersInjector<ChartsOfTimePresenter> chartsOfTimePresenterMembersInjector,
      Provider<RankApi> rankApiProvider) {
    return new ChartsOfTimePresenter_Factory(chartsOfTimePresenterMembersInjector, rankApiProvider);
  }
}
