/*
 * Builds a PostTrainPresenter for Dagger. Each get creates a new instance from the current
 * TrainApi provider value and runs the members injector on it before returning it. create is a
 * static shortcut for the constructor.
 */
package com.velderen.soft.vlearn.ui.train.tain;

import com.velderen.soft.vlearn.api.train.TrainApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostTrainPresenter_Factory implements Factory<PostTrainPresenter> {
    private final MembersInjector<PostTrainPresenter> postTrainPresenterMembersInjector;
    private final Provider<TrainApi> trainApiProvider;

    public PostTrainPresenter_Factory(MembersInjector<PostTrainPresenter> postTrainPresenterMembersInjector, Provider<TrainApi> trainApiProvider) {
        // Both dependencies are checked only when assertions are enabled.
        assert postTrainPresenterMembersInjector != null;
        this.postTrainPresenterMembersInjector = postTrainPresenterMembersInjector;
        assert trainApiProvider != null;
        this.trainApiProvider = trainApiProvider;
    }

    @Override
    public PostTrainPresenter get() {
        // Constructor injection comes first, then member injection on the finished object.
        return MembersInjectors.injectMembers(this.postTrainPresenterMembersInjector, new PostTrainPresenter(this.trainApiProvider.get()));
    }

    public static Factory<PostTrainPresenter> create(MembersInjector<PostTrainPresenter> postTrainPresenterMembersInjector, Provider<TrainApi> trainApiProvider) {
        return new PostTrainPresenter_Factory(postTrainPresenterMembersInjector, trainApiProvider);
    }
}
