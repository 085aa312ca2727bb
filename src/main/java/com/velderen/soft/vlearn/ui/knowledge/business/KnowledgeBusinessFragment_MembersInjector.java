/*
 * Sets KnowledgeBusinessFragment.mApi from the given Provider, asking the provider for a value on
 * each injection.
 */
package com.velderen.soft.vlearn.ui.knowledge.business;

import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnowledgeBusinessFragment_MembersInjector implements MembersInjector<KnowledgeBusinessFragment> {

    private final Provider<KnowledgeApi> mApiProvider;

    public KnowledgeBusinessFragment_MembersInjector(Provider<KnowledgeApi> mApiProvider){
        // assert runs only when JVM assertions are enabled, so otherwise a null provider passes
        // here.
        assert mApiProvider!=null;
        this.mApiProvider=mApiProvider;
    }
    public static MembersInjector<KnowledgeBusinessFragment> create(Provider<KnowledgeApi> mApiProvider){
        return new KnowledgeBusinessFragment_MembersInjector(mApiProvider);
    }
    @Override
    public void injectMembers(KnowledgeBusinessFragment instance) {
        // A null fragment fails at once with a clear message.
        if (instance==null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mApi=mApiProvider.get();
    }
    /**
     * Static form that assigns the field directly, without the null check on instance.
     */
    public static void injectMApi(KnowledgeBusinessFragment instance, Provider<KnowledgeApi> mApiProvider){
        instance.mApi=mApiProvider.get();
    }
}
