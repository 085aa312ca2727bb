/*
 * Loads the exam record summary and pages of exam history from the evaluation API, then hands each
 * result to the attached view. Both requests pass through the shared HTTP scheduler helper and are
 * registered with the base presenter. For history, the view supplies the page number and page
 * size, and a refresh subscriber tied to the view is told whether the request is a refresh.
 */
package com.velderen.soft.vlearn.ui.evaluation.record;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.evaluation.ExamRecordSummary;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 测试的记录。
 */
public class ExamRecordPresenter extends RxPresenter<ExamRecordContract.View> implements ExamRecordContract.Presenter {

    private EvaluationApi mEvaluationApi;

    /**
     * Pairs a summary subscriber with a history subscriber so the two can be held together.
     */
    private static class ResponseQueue {
        HttpSubscribe<HttpResult<ExamRecordSummary>> summarySubscribe;
        RefreshSubscribe<HttpResult<HttpPager<ExamHistory>>>
                historySubscribe;

        public ResponseQueue(HttpSubscribe<HttpResult<ExamRecordSummary>> summarySubscribe, RefreshSubscribe<HttpResult<HttpPager<ExamHistory>>> historySubscribe) {
            this.summarySubscribe = summarySubscribe;
            this.historySubscribe = historySubscribe;
        }
    }

    @Inject
    public ExamRecordPresenter(EvaluationApi api) {
        mEvaluationApi = api;
    }

    @Override
    public void getRecordSummary(final boolean isRefresh) {
        Subscription subscription = mEvaluationApi.getExamRecordSummary()
                .compose(RxUtil.<HttpResult<ExamRecordSummary>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<ExamRecordSummary>>() {
                    @Override
                    public void onSucceed(HttpResult<ExamRecordSummary> response) {
                        // The order here is the contract the fragment relies on: index 0 is the
                        // count, 1 is passed and 2 is not passed.
                        ArrayList<Integer> list = new ArrayList<Integer>();
                        list.add(response.getResult().getCount());
                        list.add(response.getResult().getPassed());
                        list.add(response.getResult().getUn_passed());
                        mView.setRecordSummary(list);
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        // Registering the subscription with the base presenter gives it a handle to the running
        // request.
        addSubscrebe(subscription);
    }

    @Override
    public void getExamHistory(final boolean isRefresh) {
        // isRefresh lets the view choose the page: true asks for the first page, false asks for
        // the one after the last loaded.
        int mRequestPage = mView.getNextPage(isRefresh);
        int mPageSize = mView.getPageSize();
        Subscription subscription = mEvaluationApi.getHistoryExamList(mRequestPage, mPageSize)
                .compose(RxUtil.<HttpResult<HttpPager<ExamHistory>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<ExamHistory>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<ExamHistory>> response) {
                        mView.setHistoryListContent(response.getResult().getList(), isRefresh);
                    }
                });
        addSubscrebe(subscription);
    }
}
