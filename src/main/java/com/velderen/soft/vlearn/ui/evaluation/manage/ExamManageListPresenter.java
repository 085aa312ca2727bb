/*
 * Loads pages of all exam plans from EvaluationApi for the management list. The page number and
 * size come from the view, and the request runs through RxUtil's HTTP schedulers. RefreshSubscribe
 * gets the same isRefresh flag that setListContent gets, so the view can replace its rows or
 * append to them. The subscription is registered with addSubscrebe for RxPresenter to track.
 */
package com.velderen.soft.vlearn.ui.evaluation.manage;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.evaluation.ExamMangeBean;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 考试管理: 全部考试计划
 */
public class ExamManageListPresenter extends RxPresenter<ExamManageListContract.View> implements ExamManageListContract.Presenter {

    private EvaluationApi mEvaluationApi;

    @Inject
    public ExamManageListPresenter(EvaluationApi api) {
        mEvaluationApi = api;
    }

    @Override
    public void getListContent(final boolean isRefresh) {
        Subscription subscription = mEvaluationApi.getAllExamList(mView.getNextPage(isRefresh), mView.getPageSize())
                .compose(RxUtil.<HttpResult<HttpPager<ExamMangeBean>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<ExamMangeBean>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<ExamMangeBean>> response) {
                        // Only the page's list is handed on; the other fields of the pager are not
                        // used here.
                        mView.setListContent(response.getResult().getList(), isRefresh);
                    }
                });
        addSubscrebe(subscription);
    }
}
