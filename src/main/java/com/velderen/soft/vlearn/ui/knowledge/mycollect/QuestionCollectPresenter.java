/*
 * Loads pages of collected questions through KnowledgeApi. getQuestions asks the attached view for
 * the next page number and the page size, then applies the HTTP scheduler transformer. On success
 * it passes the page's list to showList with the same isRefresh flag.
 */
package com.velderen.soft.vlearn.ui.knowledge.mycollect;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import javax.inject.Inject;

import rx.Subscription;

public class QuestionCollectPresenter extends RxPresenter<QuestionCollectContract.View>
    implements QuestionCollectContract.Presenter{
    private KnowledgeApi mApi;
    @Inject
    public QuestionCollectPresenter(KnowledgeApi api){
        mApi = api;
    }

    @Override
    public void getQuestions(final boolean isRefresh) {
        // mView must be attached before this call, since both paging values come from it.
        Subscription subscription = mApi.getCollectQuestions(mView.getNextPage(isRefresh),mView.getPageSize())
                .compose(RxUtil.<HttpResult<HttpPager<QuestionItem>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<QuestionItem>>>(mView,isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<QuestionItem>> response) {
                        mView.showList(response.getResult().getList(),isRefresh);
                    }
                });

        // The subscription is handed to the base presenter through addSubscrebe instead of being
        // kept here.
        addSubscrebe(subscription);
    }
}
