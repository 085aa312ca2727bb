/*
 * Pairs the view and presenter types for the training detail screen; neither interface adds
 * members to its base.
 */
package com.velderen.soft.vlearn.ui.train.traindetail;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface TrainDetailContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
