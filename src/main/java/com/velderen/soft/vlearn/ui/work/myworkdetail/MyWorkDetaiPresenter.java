/*
 * Loads one work project's task list and topic and pushes each result to the view, sharing a
 * single loading dialog between the two requests. getRetryList opens the dialog and getTopicDetail
 * joins it; each success sets its own finished flag, and the dialog closes only once both flags
 * are true, so the two calls are meant to be made together. Any failure closes the dialog at once
 * and shows a toast. Task completion, the score/pass menu and the count of finished tasks are
 * separate single-step operations on the same view.
 */
package com.velderen.soft.vlearn.ui.work.myworkdetail;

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

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyWorkDetaiPresenter extends RxPresenter<MyWorkDetailContract.View>
        implements MyWorkDetailContract.Presenter {
    /**
     * Endpoint source for every request here; set once by the injected constructor.
     */
    WorkApi mApi;
    /**
     * Scratch counter for countStatus, reset at the start of every call.
     */
    private int statusSum;
    /**
     * Set false when a task-list load starts and true on its success; read together with
     * isListFiish to decide when the shared dialog closes.
     */
    private boolean isDetailFinish;
    /**
     * Topic-load counterpart of isDetailFinish.
     */
    private boolean isListFiish;

    @Inject
    public MyWorkDetaiPresenter(WorkApi api) {
        mApi = api;
    }

    @Override
    public void getRetryList(Long projectId, Long userId) {
        mView.showLoadingDialog(null);
        isDetailFinish = false;
        Observable<HttpResult<List<EmployeeDetailItem>>> observable;
        // userId is unboxed here, so it must not be null; 0 selects the project-only endpoint, any
        // other value the per-user one.
        if (userId == 0) {
            observable = mApi.getEmployeeDetail(projectId);
        } else {
            observable = mApi.getEmployeeDetail(projectId, userId);
        }
        // Applies the shared RxUtil transformer before subscribing; results arrive through
        // onSuccess/onFailed.
        Subscription subscription = observable.compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<EmployeeDetailItem>>() {
                    @Override
                    public void onSuccess(List<EmployeeDetailItem> employeeDetailItems) {
                        // Mark this half done first so the check below sees it; if the topic is
                        // still loading, its own callback closes the dialog later.
                        isDetailFinish = true;
                        if (isDetailFinish && isListFiish) {
                            mView.dismissLoadingDialog();
                        }
                        // The list is delivered whether or not the dialog was closed.
                        mView.setReplyListData(employeeDetailItems);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        // Closes the dialog even if the topic request is still running.
                        mView.dismissLoadingDialog();
                        mView.showToast("加载数据出错");
                    }
                });
        // Hands the subscription to the RxPresenter base.
        addSubscrebe(subscription);
    }

    @Override
    public void getTopicDetail(Long projectId, boolean isSelect) {
        Observable<HttpResult<MyWorkTopicItem>> observable;
        // Reset before the request so a true left by an earlier load cannot close the dialog
        // early.
        isListFiish = false;
        // isSelect false uses getMyWorkTopic, true uses getWorkTopic.
        if (!isSelect) {
            observable = mApi.getMyWorkTopic(projectId);
        } else {
            observable = mApi.getWorkTopic(projectId);
        }
        Subscription subscription = observable.compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<MyWorkTopicItem>() {
                    @Override
                    public void onSuccess(MyWorkTopicItem myWorkTopicItem) {
                        isListFiish = true;
                        mView.showTopicDetail(myWorkTopicItem);
                        if (isDetailFinish && isListFiish) {
                            mView.dismissLoadingDialog();
                        }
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

    @Override
    public void finishTask(int position, Long projectId, int status, int taskId) {
        mView.showLoadingDialog(null);
        Subscription subscription = mApi.finishTask(projectId, status, taskId).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.dismissLoadingDialog();
                        // position is passed back untouched so the view can update that row; the
                        // server's success flag decides the outcome.
                        mView.isSuccessStatus(position, response.getSuccess());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.dismissLoadingDialog();
                        // The exception's own message is shown, not a fixed text.
                        mView.showToast(e.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void handlerMenu(MyWorkTopicItem data, Context mContext) {
        // Without an examine time no menu is built and the view is not called.
        if(data.getExamineTime() != null){
            View inflate = LinearLayout.inflate(mContext, R.layout.item_work_detail_menu, null);
            TextView mTvPass = (TextView) inflate.findViewById(R.id.tv_pass);
            TextView mTvScore = (TextView) inflate.findViewById(R.id.tv_score);
            // A null score is shown and judged as "0".
            String score = data.getScore() == null ? "0" : String.valueOf(data.getScore());
            // The score string is parsed back to an int; 60 and above passes, e.g. 75 gives "通过",
            // 59 gives "不通过".
            String pass = Integer.valueOf(score) >= 60 ? "通过" : "不通过";
            // The score text is set when noPassNumber exceeds 2, or else only when status is 0;
            // e.g. noPassNumber 1 with status 1 leaves the layout's own text.
            if (data.getNoPassNumber() > 2) {
                mTvScore.setText(score.concat("分"));
            } else {
                if (data.getStatus() == 0) {
                    mTvScore.setText(score.concat("分"));
                }
            }
            mTvPass.setText(pass);
            mView.showMenuMsg(inflate);
        }
    }

    @Override
    public void countStatus(List<EmployeeDetailItem> mData) {
        statusSum = 0;
        Subscription subscribe = Observable.from(mData).filter(new Func1<EmployeeDetailItem, Boolean>() {
            @Override
            public Boolean call(EmployeeDetailItem employeeDetailItem) {
                return employeeDetailItem.getStatus();
            }
        }).subscribe(new Action1<EmployeeDetailItem>() {
            @Override
            public void call(EmployeeDetailItem employeeDetailItem) {
                statusSum++;
            }
        });
        mView.showCountStatusNum(statusSum);
        addSubscrebe(subscribe);
    }
}
