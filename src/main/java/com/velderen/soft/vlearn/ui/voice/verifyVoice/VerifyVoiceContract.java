/*
 * Pairs an empty View and Presenter interface for voice verification, and binds the presenter to
 * this View type.
 */
package com.velderen.soft.vlearn.ui.voice.verifyVoice;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface VerifyVoiceContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<VerifyVoiceContract.View> {

    }
}
