/*
 * Builds ArrangeTrainSelectPresenter instances for Dagger. get() takes one EvaluationApi, one
 * WorkApi and one TrainApi from their providers and passes them to the presenter's constructor in
 * that order. It then runs the members injector on the new object and returns it. The providers
 * are stored once and asked again on every get, so how many API instances exist depends on how
 * those providers are scoped.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArrangeTrainSelectPresenter_Factory implements Factory<ArrangeTrainSelectPresenter> {
  private final MembersInjector<ArrangeTrainSelectPresenter> arrangeTrainSelectPresenterMembersInjector;

  private final Provider<EvaluationApi> apiProvider;

  private final Provider<WorkApi> workApiProvider;

  private final Provider<TrainApi> trainApiProvider;

  public ArrangeTrainSelectPresenter_Factory(
      MembersInjector<ArrangeTrainSelectPresenter> arrangeTrainSelectPresenterMembersInjector,
      Provider<EvaluationApi> apiProvider,
      Provider<WorkApi> workApiProvider,
      Provider<TrainApi> trainApiProvider) {
    // These asserts catch null arguments only when Java assertions are enabled. Otherwise a null
    // would first fail inside get().
    assert arrangeTrainSelectPresenterMembersInjector != null;
    this.arrangeTrainSelectPresenterMembersInjector = arrangeTrainSelectPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert workApiProvider != null;
    this.workApiProvider = workApiProvider;
    assert trainApiProvider != null;
    this.trainApiProvider = trainApiProvider;
  }

  @Override
  public ArrangeTrainSelectPresenter get() {
    // The presenter is fully constructed before member injection runs, so any injected members are
    // set on a complete object.
    return MembersInjectors.injectMembers(
        arrangeTrainSelectPresenterMembersInjector,
        new ArrangeTrainSelectPresenter(apiProvider.get(), workApiProvider.get(), trainApiProvider.get()));
  }

  /**
   * Static shorthand that takes the same four arguments as the constructor and returns a new
   * factory.
   */
  public static Factory<ArrangeTrainSelectPresenter> create(
      MembersInjector<ArrangeTrainSelectPresenter> arrangeTrainSelectPresenterMembersInjector,
      Provider<EvaluationApi> apiProvider,
      Provider<WorkApi> workApiProvider,
      Provider<TrainApi> trainApiProvider) {
    return new ArrangeTrainSelectPresenter_Factory(arrangeTrainSelectPresenterMembersInjector, apiProvider, workApiProvider, trainApiProvider);
  }
}
