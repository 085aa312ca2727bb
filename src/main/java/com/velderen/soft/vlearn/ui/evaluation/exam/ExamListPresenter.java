/*
 * Loads the "my exams" list page by page and fetches exam papers, either a fixed paper or a
 * randomly drawn one, through EvaluationApi. Each request is moved onto RxUtil's HTTP schedulers,
 * and its result is pushed to the view. Its Subscription is then handed to addSubscrebe so that
 * RxPresenter tracks it.
 */
package com.velderen.soft.vlearn.ui.evaluation.exam;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.evaluation.EvaluationApi;
import com.velderen.soft.vlearn.api.evaluation.ExaminationPaperBean;
import com.velderen.soft.vlearn.api.evaluation.MyExamBean;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 我的考试列表, 以及开始考试前获取试卷
 */
public class ExamListPresenter extends RxPresenter<ExamListContract.View> implements ExamListContract.Presenter {

    private EvaluationApi mEvaluationApi;

    @Inject
    public ExamListPresenter(EvaluationApi api) {
        mEvaluationApi = api;
    }

    @Override
    public void getListContent(final boolean isRefresh) {
        // The page number and page size both come from the view. isRefresh tells the view whether
        // to restart paging or take the next page, and the same flag goes to RefreshSubscribe and
        // to setListContent, so the refresh state and the list replacement stay consistent.
        Subscription subscription = mEvaluationApi.getMyExamList(mView.getNextPage(isRefresh), mView.getPageSize())
                .compose(RxUtil.<HttpResult<HttpPager<MyExamBean>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<MyExamBean>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<MyExamBean>> response) {
                        mView.setListContent(response.getResult().getList(), isRefresh);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getExaminationPaper(long id) {
        // Unlike getRandomExamPaper, this endpoint's result type is ExaminationPaperBean itself
        // rather than an HttpResult wrapper, so the whole response is passed to the view.
        Subscription subscription = mEvaluationApi.getExaminationPaper(id)
                .compose(RxUtil.<ExaminationPaperBean>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<ExaminationPaperBean>(mView) {
                    @Override
                    public void onSucceed(ExaminationPaperBean response) {
                        mView.showExaminationPaper(response);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failure shows the exception message as a toast instead of a paper.
                        mView.showToast(e.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getRandomExamPaper(long id) {
        Subscription subscription = mEvaluationApi.getRandomExamPaper(id)
                .compose(RxUtil.<HttpResult<ExaminationPaperBean.ResultBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<ExaminationPaperBean.ResultBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<ExaminationPaperBean.ResultBean> response) {
                        // Only the ResultBean inside the HttpResult is passed on.
                        mView.showRandomExamPaper(response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
        addSubscrebe(subscription);
    }
}
