/*
 * Turns the view's requests into TrainApi calls and passes the results back to the view. Each
 * call's stream is composed with RxUtil.rxHttpSchedulerHelper, subscribed with an
 * HttpResultSubscribe, and registered through addSubscrebe. Only onSuccess is overridden, so the
 * view is called only with successful results.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.online;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;

import java.util.List;

import javax.inject.Inject;

public class PushTrainDetailPresenter extends RxPresenter<PushTrainDetailContract.View> implements PushTrainDetailContract.Presenter {

    /**
     * Set once, by the injected constructor.
     */
    TrainApi mApi;


    @Inject
    public PushTrainDetailPresenter(TrainApi api) {
        mApi = api;
    }

    @Override
    public void getTrainDetail(Long id) {
        addSubscrebe(mApi.getManageTrainTopics(id)
                .compose(RxUtil.<StationTrainDetailItem>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<StationTrainDetailItem>() {
            @Override
            public void onSuccess(StationTrainDetailItem detailItem) {
                mView.showDetail(detailItem);
            }
        }));
    }

    @Override
    public void getTrainPushList(Long id, final int status) {
        addSubscrebe(mApi.getPushTrainDetailList(id, status).compose(RxUtil.<List<TrainPushDetailItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<TrainPushDetailItem>>() {
                    @Override
                    public void onSuccess(List<TrainPushDetailItem> trainPushDetailItems) {
                        mView.showDetailList(trainPushDetailItems, status);
                    }
                }));
    }
}
