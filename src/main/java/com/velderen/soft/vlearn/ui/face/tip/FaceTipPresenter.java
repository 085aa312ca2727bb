/*
 * Presenter for the face tip screen that Dagger builds through its @Inject constructor with a
 * FaceApi; it declares no methods beyond RxPresenter.
 */
package com.velderen.soft.vlearn.ui.face.tip;

import com.velderen.soft.vlearn.api.face.FaceApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

/**
 * @说明 人脸识别提示界面的VP
 **/

public class FaceTipPresenter extends RxPresenter<FaceTipContract.View> implements FaceTipContract.Presenter {

    private FaceApi faceApi;

    @Inject
    public FaceTipPresenter(FaceApi faceApi) {
        this.faceApi = faceApi;
    }
}
