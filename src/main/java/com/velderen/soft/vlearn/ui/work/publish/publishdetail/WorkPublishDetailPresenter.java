/*
 * Presenter for a published-work detail screen: each request method issues one WorkApi call, runs
 * it through the shared RxUtil scheduler helper, and hands the result to the attached view,
 * registering every subscription with the base presenter through addSubscrebe. handlerMenu is the
 * exception: it builds the score popup locally with no network call. The MENU_TYPE constants tell
 * the view which of three menu forms to show. Every method dereferences mView, so the view held by
 * RxPresenter must be attached before any of them runs.
 */
package com.velderen.soft.vlearn.ui.work.publish.publishdetail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class WorkPublishDetailPresenter extends RxPresenter<WorkPublishDetailContract.View> implements WorkPublishDetailContract.Presenter{

    WorkApi mApi;

    /**
     * Menu type codes sent with showMenuMsg: 1 comes with an inflated score popup, while 2 and 3
     * are always sent with a null view.
     */
    public final static int MENU_TYPE_SCORE = 1;
    public final static int MENU_TYPE_NULL = 2;
    public final static int MENU_TYPE_OK_ERROR = 3;

    @Inject
    public WorkPublishDetailPresenter(WorkApi api) {
        mApi = api;
    }

    @Override
    public void getCommentList(Long userId, Long projectId) {
        // Comments come from the employee-detail endpoint, keyed by user and project; only success
        // is overridden, so failures get whatever HttpResultSubscribe does by default.
        Subscription subscription = mApi.getEmployeeDetail(userId, projectId)
                .compose(RxUtil.<List<EmployeeDetailItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<EmployeeDetailItem>>() {
                    @Override
                    public void onSuccess(List<EmployeeDetailItem> response) {
                        mView.showCommentList(response);
                    }
                });

        addSubscrebe(subscription);
    }

    @Override
    public void finishTask(final int position, Long userId, int isFinish, int projectId) {

        // The adapter position is final so the callback can tell the view which row the server's
        // success flag belongs to.
        Subscription mSubscription = mApi.finishTask(userId, isFinish, projectId)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.isSuccessStatus(position, response.getSuccess());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });

        addSubscrebe(mSubscription);
    }

    @Override
    public void scoreTask(final Map<String, String> params) {

        // The loading dialog opens before the request and is dismissed on both the success and
        // failure paths, so it never stays up after the call ends.
        mView.showLoadingDialog(null);

        Subscription subscription = mApi.scoreTask(params)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.dismissLoadingDialog();
                        // Success is reported to the view as true only when the submitted status
                        // param was "0"; any other status reports false even though the call
                        // itself succeeded.
                        mView.isScoreSuccess(params.get("status").equals("0"));
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.dismissLoadingDialog();
                    }
                });

        addSubscrebe(subscription);
    }

    @Override
    public void handlerMenu(MyWorkTopicItem item, Context mContext, boolean fromLocal) {

        // Locally sourced items skip the score lookup and get the ok/error menu with no popup
        // view.
        if (fromLocal) {
            mView.showMenuMsg(null, MENU_TYPE_OK_ERROR);
        } else {
            // Unscored remote items get the empty menu (type 2); scored ones get an inflated popup
            // showing the score.
            if (item.getScore() != null) {
                View popupView = LinearLayout.inflate(mContext, R.layout.item_work_detail_menu, null);

                TextView mTvPass = (TextView) popupView.findViewById(R.id.tv_pass);
                TextView mTvScore = (TextView) popupView.findViewById(R.id.tv_score);

                String score =  item.getScore() == null ? "0" : String.valueOf(item.getScore());
                // The score text is parsed as an integer: below 60 is labelled 不通过 (not passed),
                // otherwise 通过 (passed), so 59 fails and 60 passes.
                String status = Integer.valueOf(score) < 60 ? "不通过" : "通过";

                // The number with the 分 suffix is set only when status is 0; for other statuses
                // the score field is left unset here.
                if (item.getStatus() == 0) {
                    mTvScore.setText(score.concat("分"));
                }
                mTvPass.setText(status);

                mView.showMenuMsg(popupView, MENU_TYPE_SCORE);
            } else {
                mView.showMenuMsg(null, MENU_TYPE_NULL);
            }
        }

    }

    @Override
    public void getTopicDetail(Long taskId, Long employeeId) {

        Observable<HttpResult<MyWorkTopicItem>>  observable = mApi.getMyWorkTopic(taskId, employeeId);

        Subscription subscription = observable.compose(RxUtil.<MyWorkTopicItem>rxHttpSchedulerHelper())
                                        .subscribe(new HttpResultSubscribe<MyWorkTopicItem>() {
                                            @Override
                                            public void onSuccess(MyWorkTopicItem response) {
                                                mView.showTopicDetail(response);
                                                // Both callbacks close the loading dialog; on
                                                // failure the base handler runs first, then a
                                                // load-error toast is shown.
                                                mView.dismissLoadingDialog();
                                            }

                                            @Override
                                            public void onFailed(Throwable e) {
                                                super.onFailed(e);
                                                mView.dismissLoadingDialog();
                                                mView.showToast("加载数据出错！");
                                            }
                                        });

        addSubscrebe(subscription);
    }

}
