/*
 * Loads pages of arranged work from WorkApi and passes each successful page to the view. The view
 * supplies the page number for a refresh or load-more and the page size. The request runs on the
 * schedulers set by RxUtil and is registered with addSubscrebe so the base presenter keeps track
 * of it.
 */
package com.velderen.soft.vlearn.ui.work.arrange;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.work.ArrangeWorkBean;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Description:工作安排的presenter
 * <p>
 */

public class ArrangeWorkPresenter extends RxPresenter<ArrangeWorkContract.View> implements ArrangeWorkContract.Presenter {
    private WorkApi mWorkApi;
    @Inject
    public ArrangeWorkPresenter(WorkApi workApi) {
        mWorkApi=workApi;
    }

    @Override
    public void getArrangeList(final boolean isRefresh, int workStatus) {
        // The view chooses the page from isRefresh, so paging state stays in the view, not in this
        // presenter.
        int requestPage = mView.getNextPage(isRefresh);
        int pageSize = mView.getPageSize();
        Subscription rxSubscription = mWorkApi.getArrangeWorkList(requestPage, pageSize, workStatus)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<ArrangeWorkBean>>>(mView, isRefresh) {
                    // onSucceed only forwards the page's list, passing isRefresh along so the view
                    // decides whether to replace or append.
                    @Override
                    public void onSucceed(HttpResult<HttpPager<ArrangeWorkBean>> response) {
                        mView.setListContent(response.getResult().getList(),isRefresh);
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
