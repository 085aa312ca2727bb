/*
 * Presenter for the record face screen that Dagger builds through its @Inject constructor with a
 * FaceApi; it declares no methods beyond RxPresenter.
 */
package com.velderen.soft.vlearn.ui.face.upload;

import com.velderen.soft.vlearn.api.face.FaceApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

public class RecordFacePresenter extends RxPresenter<RecordFaceContract.View> implements RecordFaceContract.Presenter {

    private FaceApi faceApi;

    @Inject
    public RecordFacePresenter(FaceApi faceApi) {
        this.faceApi = faceApi;
    }
}
