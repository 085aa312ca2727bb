/*
 * Loads the chapter items for one user in one pushed training and passes them to the view, showing
 * a loading dialog while the request runs. The Subscription is registered through addSubscrebe on
 * the base presenter.
 */
package com.velderen.soft.vlearn.ui.train.employeedetail;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class TrainEmployeeDetailPresenter extends RxPresenter<TrainEmployeeDetailContract.View> implements TrainEmployeeDetailContract.Presenter {

    TrainApi mApi;

    @Inject
    public TrainEmployeeDetailPresenter(TrainApi api) {
        mApi = api;
    }

    @Override
    public void getTrainChapterList(Long trainId, Long userId, boolean isOffline) {
        // The dialog is dismissed in both onSuccess and onFailed, so every request that completes
        // through either callback closes it.
        mView.showLoadingDialog(null);
        // The offline flag is sent as a number: true becomes 2 and false becomes 1.
        Subscription subscription = mApi.getPushTrainChapterList(trainId,userId,isOffline?2:1)
                .compose(RxUtil.<List<TrainDetailItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<TrainDetailItem>>() {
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
}
