/*
 * Loads pages of knowledge items for the list view and sends follow toggles to the API.
 * getMyFollow asks the view for the page size and the next page number, requests that page, and
 * passes the result to showData. setFollow sends the toggle and, on one specific server message,
 * reloads from the first page. Both calls run through the shared scheduler helper and register
 * their subscription with the presenter base.
 */
package com.velderen.soft.vlearn.ui.knowledge.myfollow;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;

import javax.inject.Inject;

import rx.Subscription;

public class MyFollowPresenter extends RxPresenter<MyFollowContract.View> implements MyFollowContract.Presenter {

    KnowledgeApi mApi;

    @Inject
    public MyFollowPresenter(KnowledgeApi api) {
        this.mApi = api;
    }

    @Override
    public void getMyFollow(final boolean isRefresh) {
        int pageCount = mView.getPageSize();
        // The view decides the page number, including whether a refresh restarts the count. The
        // fixed "my" and empty arguments select the list this screen shows.
        int currentPage = mView.getNextPage(isRefresh);
        Subscription subscription = mApi.getKnowledgeList("my", "", currentPage, pageCount)
                .compose(RxUtil.<HttpResult<HttpPager<KnowledgeItem>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<KnowledgeItem>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<KnowledgeItem>> response) {
                        // Only the page's list reaches the view, together with the original
                        // isRefresh flag.
                        mView.showData(response.getResult().getList(), isRefresh);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void setFollow(int id, final int position) {
        Subscription subscription = mApi.setMyFollow(id)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // Only this exact message triggers a reload from page one, which refetches
                        // and replaces the rows. Any other message leaves the list as it is.
                        if (response.getMsg().equals("取消关注")) {
                            getMyFollow(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscription);
    }
}
