/*
 * Supplies PushTrainDetailPresenter instances: get builds a new presenter from the TrainApi
 * provider on every call, then runs the members injector on it before returning it. The static
 * create method is a shorthand for the constructor.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.online;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PushTrainDetailPresenter_Factory implements Factory<PushTrainDetailPresenter> {
    private final MembersInjector<PushTrainDetailPresenter> pushTrainDetailPresenterMembersInjector;
    private final Provider<TrainApi> apiProvider;

    public PushTrainDetailPresenter_Factory(MembersInjector<PushTrainDetailPresenter> pushTrainDetailPresenterMembersInjector, Provider<TrainApi> apiProvider) {
        // Like the assert below, this check runs only when assertions are enabled.
        assert pushTrainDetailPresenterMembersInjector != null;
        this.pushTrainDetailPresenterMembersInjector = pushTrainDetailPresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public PushTrainDetailPresenter get() {
        // Constructor injection comes first, using apiProvider.get(), and member injection second;
        // the result is cast back to the presenter type.
        return (PushTrainDetailPresenter)MembersInjectors.injectMembers(this.pushTrainDetailPresenterMembersInjector, new PushTrainDetailPresenter((TrainApi)this.apiProvider.get()));
    }

    public static Factory<PushTrainDetailPresenter> create(MembersInjector<PushTrainDetailPresenter> pushTrainDetailPresenterMembersInjector, Provider<TrainApi> apiProvider) {
        return new PushTrainDetailPresenter_Factory(pushTrainDetailPresenterMembersInjector, apiProvider);
    }
}
