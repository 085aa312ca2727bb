/*
 * Presenter for the offline push-train detail screen. Each method starts one TrainApi request,
 * applies RxUtil's scheduler helper, and passes the result to the matching mView callback. Only
 * the attendance-list request shows and hides a loading dialog. The stage-list and detail
 * subscribers override only onSuccess, while the QR request uses a different subscriber type and
 * unwraps the HttpResult itself.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Fetches stages, detail, attendance list and QR path for the view. Every request goes through
 * addSubscrebe.
 */
public class PushTrainOfflineDetailPresenter extends RxPresenter<PushTrainOfflineDetailContract.View>
        implements PushTrainOfflineDetailContract.Presenter {
    /**
     * Injected through the constructor and the source of every request below.
     */
    TrainApi mApi;
    @Inject
    public PushTrainOfflineDetailPresenter(TrainApi api) {
        mApi = api;
    }

    @Override
    public void getTrainStageList(Long id) {
        // HttpResultSubscribe hands onSuccess the unwrapped list, so the stages go straight to the
        // view.
        addSubscrebe(mApi.getTrainStageList(id)
                .compose(RxUtil.<List<TrainStageItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<TrainStageItem>>() {
                    @Override
                    public void onSuccess(List<TrainStageItem> trainStageItems) {
                        mView.showTrianStageList(trainStageItems);
                    }
                }));
    }

    @Override
    public void getTrainDetail(Long id) {
        // The detail comes from getManageTrainTopics and is typed as StationTrainDetailItem, the
        // same item type the station-train detail package uses.
        addSubscrebe(mApi.getManageTrainTopics(id)
                .compose(RxUtil.<StationTrainDetailItem>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<StationTrainDetailItem>() {
                    @Override
                    public void onSuccess(StationTrainDetailItem detailItem) {
                        mView.showDetail(detailItem);

                    }
                }));
    }

    /**
     * type is final because the anonymous subscriber reads it. The view receives back the same
     * type the request was made with, alongside the list.
     */
    @Override
    public void getTrainPushList(Long chapterId, Long topicsId, final int type) {
        // Dismissed in onSuccess or onFailed below.
        mView.showLoadingDialog(null);
        Subscription subscription = mApi.getTrainAttendList(chapterId, topicsId, type)
                .compose(RxUtil.<List<PushTrainOfflineDetailItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<PushTrainOfflineDetailItem>>() {
                    @Override
                    public void onSuccess(List<PushTrainOfflineDetailItem> pushTrainOfflineItems) {
                        mView.dismissLoadingDialog();
                        mView.showDetailList(pushTrainOfflineItems, type);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.dismissLoadingDialog();
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getTrainMatrix(Long id) {
        // This request is composed over HttpResult<QrcodeItem> and subscribed with HttpSubscribe.
        // onSucceed therefore receives the whole wrapper and calls getResult() itself before
        // passing the network path to the view.
        Subscription subscription = mApi.getTrainMatrix(id)
                .compose(RxUtil.<HttpResult< QrcodeItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe< HttpResult< QrcodeItem>>() {
                    @Override
                    public void onSucceed(HttpResult< QrcodeItem> response) {
                        mView.showTrainMatrix(response.getResult().getNetWorkPath());
                    }

                    // A failed QR request leaves the view unchanged.
                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscription);
    }
}
