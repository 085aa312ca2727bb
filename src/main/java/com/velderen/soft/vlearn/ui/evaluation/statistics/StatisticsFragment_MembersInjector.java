/*
 * Dagger members injector for StatisticsFragment: it holds a provider, and each injectMembers call
 * stores a fresh get() result in the fragment's public mEvaluationApi field.
 */
package com.velderen.soft.vlearn.ui.evaluation.statistics;

import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector
        implements MembersInjector<StatisticsFragment> {
    private final Provider<EvaluationApi> mEvaluationApiProvider;

    public StatisticsFragment_MembersInjector(Provider<EvaluationApi> mEvaluationApiProvider) {
        // The provider must be non-null; this is checked only when assertions are enabled.
        assert mEvaluationApiProvider != null;
        this.mEvaluationApiProvider = mEvaluationApiProvider;
    }

    public static MembersInjector<StatisticsFragment> create(
            Provider<EvaluationApi> mEvaluationApiProvider) {
        return new StatisticsFragment_MembersInjector(mEvaluationApiProvider);
    }

    @Override
    public void injectMembers(StatisticsFragment instance) {
        // A null fragment is rejected with NullPointerException before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mEvaluationApi = mEvaluationApiProvider.get();
    }
}
