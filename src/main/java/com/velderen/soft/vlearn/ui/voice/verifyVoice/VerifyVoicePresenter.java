/*
 * Presenter for voice verification. It receives a FaceApi through its injected constructor and
 * keeps it, and adds no behaviour beyond RxPresenter.
 */
package com.velderen.soft.vlearn.ui.voice.verifyVoice;

import com.velderen.soft.vlearn.api.face.FaceApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

public class VerifyVoicePresenter extends RxPresenter<VerifyVoiceContract.View> implements VerifyVoiceContract.Presenter {
    private FaceApi faceApi;

    @Inject
    public VerifyVoicePresenter(FaceApi faceApi) {
        this.faceApi = faceApi;
    }

}
