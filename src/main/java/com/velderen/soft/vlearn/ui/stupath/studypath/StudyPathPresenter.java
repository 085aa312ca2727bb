/*
 * Loads route pages and sends add and cancel requests for the fragment through PathApi, reporting
 * each result back through the view interface. Both list loads take the page number and page size
 * from the view and pass isRefresh through to showData, so the view knows whether to replace or
 * append. Their failures are only logged and never reach the view. Add and cancel both end in
 * operationReturn, with either the server's success flag or false on an error. Every subscription
 * is passed to addSubscrebe from the base class.
 */
package com.velderen.soft.vlearn.ui.stupath.studypath;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.path.PathApi;
import com.velderen.soft.vlearn.api.path.bean.MyRoute;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.common.utils.Logger;

import javax.inject.Inject;

import rx.Subscription;

public class StudyPathPresenter extends RxPresenter<StudyPathContract.View> implements StudyPathContract.Presenter {
    PathApi mPathApi;

    @Inject
    public StudyPathPresenter(PathApi api) {
        mPathApi = api;
    }

    @Override
    public void getStudyPathData(final boolean isRefresh) {
        // The first two arguments are passed as null, and only the page number and page size come
        // from the view.
        Subscription subscription = mPathApi.getMyRouteList(null, null, mView.getNextPage(isRefresh), mView
                .getPageSize())
                .compose(RxUtil.<HttpPager<MyRoute>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<MyRoute>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<MyRoute>> response) {
                        mView.showData(isRefresh, response.getResult().getList());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Logger.e("okhttp", "error", e);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getSharedPostData(final boolean isRefresh, String keyword) {
        // keyword may be null, which the fragment sends when the search box is empty.
        Subscription subscription = mPathApi.getShareTrainList(keyword, mView.getNextPage(isRefresh), mView
                .getPageSize())
                .compose(RxUtil.<HttpPager<MyRoute>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<MyRoute>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<MyRoute>> response) {
                        mView.showData(isRefresh, response.getResult().getList());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Logger.e("okhttp", "error", e);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void addPathToStu(Long trainId) {
        // trainId is the list item's id. A reply whose success flag is false reaches the view the
        // same way as a failed call.
        Subscription subscription = mPathApi.addRouteToStu(trainId)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.operationReturn(response.getSuccess());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.operationReturn(false);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void cannelPath(Long routeId) {
        // routeId is the item's route id, not its id. A failure reaches the view as
        // operationReturn(false), which reloads the list.
        Subscription subscription = mPathApi.cancelRoutePath(routeId)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.operationReturn(response.getSuccess());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.operationReturn(false);
                    }
                });
        addSubscrebe(subscription);
    }
}
