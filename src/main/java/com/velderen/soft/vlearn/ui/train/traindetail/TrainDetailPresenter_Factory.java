/*
 * Supplies TrainDetailPresenter instances to Dagger. Each get call builds a new presenter, runs
 * the stored members injector over it and returns what MembersInjectors.injectMembers gives back.
 * create and the constructor only store the injector.
 */
package com.velderen.soft.vlearn.ui.train.traindetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrainDetailPresenter_Factory implements Factory<TrainDetailPresenter> {
  private final MembersInjector<TrainDetailPresenter> trainDetailPresenterMembersInjector;

  public TrainDetailPresenter_Factory(MembersInjector<TrainDetailPresenter> trainDetailPresenterMembersInjector) {  
    // Checked only when assertions are enabled.
    assert trainDetailPresenterMembersInjector != null;
    this.trainDetailPresenterMembersInjector = trainDetailPresenterMembersInjector;
  }

  @Override
  public TrainDetailPresenter get() {  
    return MembersInjectors.injectMembers(trainDetailPresenterMembersInjector, new TrainDetailPresenter());
  }

  public static Factory<TrainDetailPresenter> create(MembersInjector<TrainDetailPresenter> trainDetailPresenterMembersInjector) {  
    return new TrainDetailPresenter_Factory(trainDetailPresenterMembersInjector);
  }
}
