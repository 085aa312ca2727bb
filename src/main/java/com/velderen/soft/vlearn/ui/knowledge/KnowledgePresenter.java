/*
 * Loads paged knowledge lists, toggles the follow state of one library and fetches the user's
 * knowledge statistics, handing each result to the view. Each call builds a request from the
 * injected API, applies the shared scheduler helper, subscribes, and registers the Subscription
 * with the base presenter through addSubscrebe. Paging state lives in the view: the page number
 * and page size are read from it before every list request. A successful follow toggle reports
 * back through getIsFollow, and the fragment answers that by calling getLibInformationStat.
 */
package com.velderen.soft.vlearn.ui.knowledge;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;

import javax.inject.Inject;

import rx.Subscription;

public class KnowledgePresenter extends RxPresenter<KnowledgeContract.View> implements KnowledgeContract.Presenter {

    private KnowledgeApi mApi;

    @Inject
    public KnowledgePresenter(KnowledgeApi mApi) {
        this.mApi = mApi;
    }

    @Override
    public void getKnowledgeList(String type,String kayName,boolean isRefresh) {
        // The view picks the page from isRefresh, so a refresh and a load-more can ask for
        // different pages with the same arguments.
        int requestPage = mView.getNextPage(isRefresh);
        int pageSize = mView.getPageSize();

        Subscription subscription = mApi.getKnowledgeList(type,kayName,requestPage,pageSize)
                .compose(RxUtil.<HttpResult<HttpPager<KnowledgeItem>>> rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<KnowledgeItem>>>(mView,isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<KnowledgeItem>> response) {
                        // isRefresh is passed through again so setList can choose between
                        // replacing the rows and appending to them.
                        mView.setList(response.getResult().getList(),isRefresh);
                    }
                });

        addSubscrebe(subscription);
    }

    @Override
    public void setFollow(final int libId, final int position) {
        Subscription subscription = mApi.setMyFollow(libId)
                .compose(RxUtil.<HttpResult> rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // The outcome is read from the response message text: the exact string
                        // "关注" marks the item followed, and any other message marks it unfollowed.
                        if (response.getMsg().equals("关注")) {
                            mView.getIsFollow(position, true);
                        } else {
                            mView.getIsFollow(position, false);
                        }
                    }

                    // On failure the view is not told, so the follow icon keeps the state it had
                    // before the tap.
                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
        addSubscrebe(subscription);
    }

    public void getLibInformationStat(){
        // HttpResultSubscribe hands onSuccess the unwrapped KnowledgeSkillItem rather than the
        // HttpResult wrapper.
        Subscription subscription = mApi.getMyLibInformationStat()
                .compose(RxUtil.<HttpResult<KnowledgeSkillItem>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<KnowledgeSkillItem>() {
                    @Override
                    public void onSuccess(KnowledgeSkillItem response) {
                        mView.showInformation(response);
                    }
                });
        addSubscrebe(subscription);
    }
}
