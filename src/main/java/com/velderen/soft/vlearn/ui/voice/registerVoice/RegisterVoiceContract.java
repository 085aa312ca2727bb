/*
 * Pairs an empty View and Presenter interface for voice registration, and binds the presenter to
 * this View type.
 */
package com.velderen.soft.vlearn.ui.voice.registerVoice;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface RegisterVoiceContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<RegisterVoiceContract.View> {

    }
}
