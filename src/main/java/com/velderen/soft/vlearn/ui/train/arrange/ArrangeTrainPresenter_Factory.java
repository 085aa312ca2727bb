/*
 * Builds ArrangeTrainPresenter instances for injection. Each get call creates a new presenter from
 * the TrainApi that the provider returns. It then runs the members injector on that presenter
 * before returning it, so every caller gets its own instance.
 */
package com.velderen.soft.vlearn.ui.train.arrange;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArrangeTrainPresenter_Factory implements Factory<ArrangeTrainPresenter> {
  private final MembersInjector<ArrangeTrainPresenter> arrangeTrainPresenterMembersInjector;

  private final Provider<TrainApi> trainApiProvider;

  public ArrangeTrainPresenter_Factory(
      MembersInjector<ArrangeTrainPresenter> arrangeTrainPresenterMembersInjector,
      Provider<TrainApi> trainApiProvider) {  
    assert arrangeTrainPresenterMembersInjector != null;
    this.arrangeTrainPresenterMembersInjector = arrangeTrainPresenterMembersInjector;
    assert trainApiProvider != null;
    this.trainApiProvider = trainApiProvider;
  }

  @Override
  public ArrangeTrainPresenter get() {  
    return MembersInjectors.injectMembers(
        arrangeTrainPresenterMembersInjector, new ArrangeTrainPresenter(trainApiProvider.get()));  
  }

  /**
   * Static entry point that gives the same result as calling the constructor with the same two
   * arguments.
   */
  public static Factory<ArrangeTrainPresenter> create(
      MembersInjector<ArrangeTrainPresenter> arrangeTrainPresenterMembersInjector,
      Provider<TrainApi> trainApiProvider) {  
    return new ArrangeTrainPresenter_Factory(arrangeTrainPresenterMembersInjector, trainApiProvider);
  }
}
