/*
 * Loads one page of notices for the announcement list. The page number comes from the view's
 * getNextPage(isRefresh) and the size from getPageSize. The request runs through the project's
 * scheduler helper, and a RefreshSubscribe built on the view and flag passes the page's list to
 * showDate on success. Each subscription is registered through addSubscrebe.
 */
package com.velderen.soft.vlearn.ui.announcement;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.notic.NoticeApi;
import com.velderen.soft.vlearn.api.notic.NoticeListItem;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import javax.inject.Inject;

import rx.Subscription;

public class AnnouncementListPresenter extends RxPresenter<AnnouncementListContract.View> implements AnnouncementListContract.Presenter {

    NoticeApi mApi;

    @Inject
    public AnnouncementListPresenter(NoticeApi api) {
        mApi = api;
    }

    @Override
    public void getNoticList(final boolean isRefresh) {

        // Paging state lives in the view, so the presenter asks it for the page number instead of
        // counting pages itself.
        Subscription subscription = mApi.getMyNoticeList(mView.getNextPage(isRefresh), mView.getPageSize())
                .compose(RxUtil.<HttpResult<HttpPager<NoticeListItem>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<NoticeListItem>>>(mView, isRefresh) {

                    @Override
                    public void onSucceed(HttpResult<HttpPager<NoticeListItem>> response) {
                        // isRefresh is final so that this anonymous subscriber can pass the same
                        // flag back to the view.
                        mView.showDate(response.getResult().getList(), isRefresh);
                    }
                });

        addSubscrebe(subscription);
    }
}
