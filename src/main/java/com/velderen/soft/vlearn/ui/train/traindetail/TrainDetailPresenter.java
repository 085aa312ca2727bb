/*
 * Presenter for the training detail screen with no logic of its own; its empty @Inject constructor
 * lets Dagger create it.
 */
package com.velderen.soft.vlearn.ui.train.traindetail;

import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

public class TrainDetailPresenter extends RxPresenter<TrainDetailContract.View> implements TrainDetailContract.Presenter {
    @Inject
    public TrainDetailPresenter() {
    }
}
