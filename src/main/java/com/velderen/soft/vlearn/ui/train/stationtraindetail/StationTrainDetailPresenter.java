/*
 * Fetches a training's detail and chapter list and reports the start of a training, choosing
 * between the user-specific and the general endpoints by whether the user ID is 0. Each request
 * runs through RxUtil's HTTP scheduler transformer, delivers its result to the view, and its
 * Subscription is passed to addSubscrebe of the RxPresenter base.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class StationTrainDetailPresenter extends RxPresenter<StationTrainDetailContract.View> implements StationTrainDetailContract.Presenter {

    TrainApi mApi;

    @Inject
    public StationTrainDetailPresenter(TrainApi api) {
        mApi = api;
    }

    @Override
    public void getTrainDetail(Long trainId, Long userId, int type) {
        Observable observable;
        // A user ID of 0, the fragment's default when no user is in the intent, loads the detail
        // by training ID and type; any other ID loads that user's topic and does not use type. The
        // raw Observable is typed only by the StationTrainDetailItem subscriber.
        if (userId == 0) {
            observable = mApi.getStationTrainDetail(trainId, type);
        } else {
            observable = mApi.getTrainTopicOfUserId(trainId, userId);
        }
        Subscription subscription = observable
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<StationTrainDetailItem>() {
                    @Override
                    public void onSuccess(StationTrainDetailItem stationTrainDetailItem) {
                        mView.showTrainDetail(stationTrainDetailItem);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void startTrain(Long trainId) {
        // Both callbacks are empty, so neither success nor failure of the start request changes
        // the view.
        Subscription subscription = mApi.startTrain(trainId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getTrainChapterList(Long trainId, Long userId) {
        // On success this class dismisses the dialog only after the list has been handed to the view.
        mView.showLoadingDialog(null);
        Observable<HttpResult<List<TrainDetailItem>>> observable;
        // Same 0 test as getTrainDetail: 0 loads the general chapter list, and any other user ID
        // calls getPushTrainChapterList with that user.
        if (userId == 0) {
            observable = mApi.getTrainChapterList(trainId, 1);
        } else {
            observable = mApi.getPushTrainChapterList(trainId, userId, 1);
        }
        Subscription subscription = observable.compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<TrainDetailItem>>() {
                    @Override
                    public void onSuccess(List<TrainDetailItem> trainDetailItems) {
                        mView.showTrainOfflineList(trainDetailItems);
                        mView.dismissLoadingDialog();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // Failure also closes the dialog, so it does not stay open, but the list
                        // shown is left unchanged.
                        mView.dismissLoadingDialog();
                    }
                });
        addSubscrebe(subscription);
    }
}
