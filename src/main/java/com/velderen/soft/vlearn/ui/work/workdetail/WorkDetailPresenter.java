/*
 * Fetches a work item's topic and its per-status work lists through WorkApi, then passes each
 * result to the view. Each request shows the loading dialog first, goes through RxUtil's scheduler
 * helper, and is registered with addSubscrebe. The list request captures its status in the
 * callback, so the view can send each result to the right tab even when several requests are
 * pending.
 */
package com.velderen.soft.vlearn.ui.work.workdetail;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class WorkDetailPresenter extends RxPresenter<WorkDetailContract.View> implements WorkDetailContract.Presenter{

    WorkApi mApi;

    @Inject
    public WorkDetailPresenter(WorkApi api){
        mApi = api;
    }

    @Override
    public void getPlanWorkDetail(Long projectId, final int stutas) {
        // The dialog is dismissed in onSuccess or onFailed.
        mView.showLoadingDialog(null);
        Subscription subscription = mApi.getPlanWorkDetail(projectId, stutas)
                .compose(RxUtil.<List<WorkDetailItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<WorkDetailItem>>() {
                    @Override
                    public void onSuccess(List<WorkDetailItem> workDetailItems) {
                        mView.dismissLoadingDialog();
                        // Passes back the requested status rather than one read from the items,
                        // since several status requests can be pending at once; onResume sends
                        // five.
                        mView.showPlanWorkList(stutas,workDetailItems);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // Dismisses the dialog without a message; the view keeps whatever list and
                        // count it already showed.
                        mView.dismissLoadingDialog();
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getTopicDetail(Long id) {
        mView.showLoadingDialog(null);
        Subscription subscription = mApi.getWorkTopic(id)
                .compose(RxUtil.<HttpResult<MyWorkTopicItem>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<MyWorkTopicItem>>(mView){
                    @Override
                    public void onSucceed(HttpResult<MyWorkTopicItem> response) {
                        // A success with no result is turned into an error through onError instead
                        // of reaching the view as null.
                        if (response.getResult() == null) {
                            onError(new RuntimeException("NullResult"));
                            return;
                        }
                        mView.showTopicDetail(response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Appends the throwable's message to the toast text.
                        mView.showToast("获取数据失败 " + e.getMessage());
                    }
                });
        addSubscrebe(subscription);
        }
}
