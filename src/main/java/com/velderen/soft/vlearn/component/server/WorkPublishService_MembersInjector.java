/*
 * Sets the two @Inject fields of WorkPublishService from providers. injectMembers rejects a null
 * instance and then fills mUploadApi and mWorkApi. The static inject methods each set one field
 * without that null check.
 */
package com.velderen.soft.vlearn.component.server;

import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.api.work.WorkApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPublishService_MembersInjector implements MembersInjector<WorkPublishService> {
    private final Provider<UploadApi> mUploadApiProvider;

    private final Provider<WorkApi> mWorkApiProvider;

    public WorkPublishService_MembersInjector(Provider<UploadApi> mUploadApiProvider,
            Provider<WorkApi> mWorkApiProvider) {
        // The non-null checks only take effect when Java assertions are enabled.
        assert mUploadApiProvider != null;
        this.mUploadApiProvider = mUploadApiProvider;
        assert mWorkApiProvider != null;
        this.mWorkApiProvider = mWorkApiProvider;
    }

    public static MembersInjector<WorkPublishService> create(Provider<UploadApi> mUploadApiProvider, Provider<WorkApi> mWorkApiProvider) {
        return new WorkPublishService_MembersInjector(mUploadApiProvider, mWorkApiProvider);
    }

    @Override
    public void injectMembers(WorkPublishService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a value from its provider through get().
        instance.mUploadApi = mUploadApiProvider.get();
        instance.mWorkApi = mWorkApiProvider.get();
    }

    public static void injectMUploadApi(WorkPublishService instance, Provider<UploadApi> mUploadApiProvider) {
        instance.mUploadApi = mUploadApiProvider.get();
    }

    public static void injectMWorkApi(WorkPublishService instance, Provider<WorkApi> mWorkApiProvider) {
        instance.mWorkApi = mWorkApiProvider.get();
    }
}
