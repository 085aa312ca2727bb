/*
 * Loads an offline station training's detail and its chapter list from TrainApi, and submits a
 * sign-in, handing each result to the view held by RxPresenter. Each method picks an API call,
 * applies RxUtil's HTTP scheduler transformer, subscribes, and registers the subscription through
 * addSubscrebe. For the two loading methods, a pushId of 0 selects one endpoint and any other
 * value selects the push-based one. The view must be attached before any of these methods is
 * called, because the callbacks call mView directly.
 */
package com.velderen.soft.vlearn.ui.train.stationtraindetail.offline;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.MacUtils;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class StationTrainOfflinePresenter extends RxPresenter<StationTrainOfflineContract.View> implements StationTrainOfflineContract.Presenter{

    /**
     * Set once by the injected constructor and used by every request.
     */
    TrainApi mApi;

    @Inject
    public StationTrainOfflinePresenter(TrainApi api) {
        mApi = api;
    }

    @Override
    public void getStationTrainOffline(Long traindetailId, Long pushId) {
        Observable<HttpResult<StationTrainDetailItem>> observable ;
        // pushId is unboxed for this comparison, so a null pushId throws NullPointerException. For
        // example, pushId 0 calls getStationTrainDetail(id, 3), and pushId 17 calls
        // getTrainTopicOfUserId(id, 17).
        if (pushId == 0){
            observable = mApi.getStationTrainDetail(traindetailId, 3);
        }else {
            observable = mApi.getTrainTopicOfUserId(traindetailId, pushId);
        }
         Subscription subscription = observable.compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpResultSubscribe<StationTrainDetailItem>() {
                            @Override
                            public void onSuccess(StationTrainDetailItem item) {
                                mView.showTrainOfflineDetail(item);
                            }
                        });
        addSubscrebe(subscription);
    }

    @Override
    public void getTrainChapterList(Long traindetailId, Long pushId) {
        // The dialog is dismissed in onSuccess before the list reaches the view, or in onFailed.
        mView.showLoadingDialog(null);
        Observable<HttpResult<List<TrainDetailItem>>> observable ;
        // Same pushId rule as the detail request. Both endpoints receive the constant 2 as their
        // last argument.
        if (pushId ==0){
            observable = mApi.getTrainChapterList(traindetailId, 2);
        }else {
            observable = mApi.getPushTrainChapterList(traindetailId, pushId, 2);
        }
        Subscription subscription = observable.compose(RxUtil.rxHttpSchedulerHelper()).subscribe(new HttpResultSubscribe<List<TrainDetailItem>>() {
            @Override
            public void onSuccess(List<TrainDetailItem> trainDetailItems) {
                mView.dismissLoadingDialog();
                mView.showTrainOfflineList(trainDetailItems);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
        addSubscrebe(subscription);
    }

    /**
     * 签到
     */
    @Override
    public void setSignOn(double latitude, double longitude, Long trainId) {
        // Sends the coordinates, the training id and the value from MacUtils.getMacAddr in one
        // request.
        Subscription subscription = mApi.setSignOn(latitude,longitude,trainId, MacUtils.getMacAddr())
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Success requires an exact match of the returned message text. Any other
                        // message is shown as a toast with "!" appended.
                        if(response.getMsg().equals("签到成功")){
                            mView.isSuccessSignOn(true);
                        }else {
                            mView.showToast(response.getMsg() + "!");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });

        addSubscrebe(subscription);
    }
}
