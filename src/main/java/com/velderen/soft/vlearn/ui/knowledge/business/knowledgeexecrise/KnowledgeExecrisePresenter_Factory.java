/*
 * Dagger factory for KnowledgeExecrisePresenter. Each get() builds a new presenter from the
 * KnowledgeApi that the provider returns, then runs the members injector over it before returning
 * it.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgeexecrise;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class KnowledgeExecrisePresenter_Factory
        implements Factory<KnowledgeExecrisePresenter> {
    private final MembersInjector<KnowledgeExecrisePresenter>
            knowledgeExecrisePresenterMembersInjector;
    private final Provider<KnowledgeApi> apiProvider;

    public KnowledgeExecrisePresenter_Factory(
            MembersInjector<KnowledgeExecrisePresenter> knowledgeExecrisePresenterMembersInjector,
            Provider<KnowledgeApi> apiProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored as given.
        assert knowledgeExecrisePresenterMembersInjector != null;
        this.knowledgeExecrisePresenterMembersInjector =
                knowledgeExecrisePresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public KnowledgeExecrisePresenter get() {
        // The constructor receives the API, and the members injector then does any field
        // injection, so the presenter is complete when it is returned.
        return MembersInjectors.injectMembers(
                knowledgeExecrisePresenterMembersInjector,
                new KnowledgeExecrisePresenter(apiProvider.get()));
    }

    /**
     * Static shorthand for the constructor, taking the same two arguments.
     */
    public static Factory<KnowledgeExecrisePresenter> create(
            MembersInjector<KnowledgeExecrisePresenter> knowledgeExecrisePresenterMembersInjector,
            Provider<KnowledgeApi> apiProvider) {
        return new KnowledgeExecrisePresenter_Factory(
                knowledgeExecrisePresenterMembersInjector, apiProvider);
    }
}
