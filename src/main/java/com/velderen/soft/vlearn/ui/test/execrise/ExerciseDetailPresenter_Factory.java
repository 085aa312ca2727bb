/*
 * Creates ExerciseDetailPresenter instances for Dagger. get builds a presenter with a KnowledgeApi
 * taken from apiProvider, then runs the members injector over it before returning it. create is a
 * static shorthand for the constructor. The non-null checks on both dependencies run only when
 * assertions are enabled.
 */
package com.velderen.soft.vlearn.ui.test.execrise;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExerciseDetailPresenter_Factory implements Factory<ExerciseDetailPresenter> {

    private final MembersInjector<ExerciseDetailPresenter> exerciseDetailPresenterMembersInjector;
    private final Provider<KnowledgeApi> apiProvider;

    public ExerciseDetailPresenter_Factory(
            MembersInjector<ExerciseDetailPresenter> exerciseDetailPresenterMembersInjector,
            Provider<KnowledgeApi> apiProvider) {
        assert exerciseDetailPresenterMembersInjector != null;
        this.exerciseDetailPresenterMembersInjector = exerciseDetailPresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    /**
     * Each call builds a new presenter and calls apiProvider.get() again; whether the KnowledgeApi
     * instance is shared depends on that provider.
     */
    @Override
    public ExerciseDetailPresenter get() {
        return MembersInjectors.injectMembers(
                exerciseDetailPresenterMembersInjector, new ExerciseDetailPresenter(apiProvider.get()));
    }

    public static Factory<ExerciseDetailPresenter> create(
            MembersInjector<ExerciseDetailPresenter> exerciseDetailPresenterMembersInjector,
            Provider<KnowledgeApi> apiProvider) {
        return new ExerciseDetailPresenter_Factory(
                exerciseDetailPresenterMembersInjector, apiProvider);
    }
}
