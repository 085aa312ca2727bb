/*
 * Presenter for voice registration. It receives a FaceApi through its injected constructor and
 * keeps it, and adds no behaviour beyond RxPresenter.
 */
package com.velderen.soft.vlearn.ui.voice.registerVoice;

import com.velderen.soft.vlearn.api.face.FaceApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

public class RegisterVoicePresenter extends RxPresenter<RegisterVoiceContract.View> implements RegisterVoiceContract.Presenter {
    private FaceApi faceApi;

    @Inject
    public RegisterVoicePresenter(FaceApi faceApi) {
        this.faceApi = faceApi;
    }

}
