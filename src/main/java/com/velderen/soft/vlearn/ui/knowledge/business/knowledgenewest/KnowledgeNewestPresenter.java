/*
 * Loads knowledge list pages from KnowledgeApi and hands them to the view. Each public request
 * works out paging from the view, builds an Observable of a paged HttpResult, and passes it to
 * handleResult, which applies RxUtil's scheduler transformer and subscribes with a
 * RefreshSubscribe bound to the view and the refresh flag. The resulting Subscription goes to
 * addSubscrebe from the RxPresenter base. Paging state lives in the view: getNextPage(isRefresh)
 * picks the page and getPageSize the size.
 */
package com.velderen.soft.vlearn.ui.knowledge.business.knowledgenewest;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeNewestItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class KnowledgeNewestPresenter extends RxPresenter<KnowledgeNewestContract.View> implements KnowledgeNewestContract.Presenter {

    private KnowledgeApi mApi;

    @Inject
    public KnowledgeNewestPresenter(KnowledgeApi api) {
        mApi = api;
    }

    @Override
    public void getNewList(long id, int type ,boolean isRefresh) {
        int requestPage = mView.getNextPage(isRefresh);
        int pageSize = mView.getPageSize();

        Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> observable = mApi.getNewestFollow(id, type, requestPage, pageSize);
        Subscription subscription = handleResult(observable, isRefresh);
        addSubscrebe(subscription);
    }

    @Override
    public void getFavorList(boolean isRefresh) {
        int requestPage = mView.getNextPage(isRefresh);
        int pageSize = mView.getPageSize();
        Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> observable = mApi.getMyFavoriteList(requestPage, pageSize);
        Subscription subscription = handleResult(observable, isRefresh);
        addSubscrebe(subscription);
    }

    @Override
    public void getUpdateList() {
        // Sets the view's page size to 15 before any response arrives, although the update request
        // itself sends no page or size.
        mView.setPageSize(15);

        Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> observable = mApi.getFollowDynamicList()
                .map(new Func1<HttpResult<List<KnowledgeNewestItem>>, HttpResult<HttpPager<KnowledgeNewestItem>>>() {
                    @Override
                    public HttpResult<HttpPager<KnowledgeNewestItem>> call(HttpResult<List<KnowledgeNewestItem>> listHttpResult) {
                        // Wraps the plain list as one complete page: 7 items become a pager with
                        // current page 1, page size 7 and total rows 7, while an empty or null
                        // list leaves the result null. The success flag, code and message are
                        // copied unchanged.
                        HttpResult<HttpPager<KnowledgeNewestItem>> httpResult = new HttpResult<>();
                        httpResult.setSuccess(listHttpResult.getSuccess());
                        httpResult.setCode(listHttpResult.getCode());
                        httpResult.setMsg(listHttpResult.getMsg());
                        List<KnowledgeNewestItem> list = listHttpResult.getResult();
                        if (ListUtils.isEmpty(list)) {
                            httpResult.setResult(null);
                        } else {
                            HttpPager<KnowledgeNewestItem> pager = new HttpPager<>();
                            pager.setCurrentPage(1);
                            pager.setPageSize(list.size());
                            pager.setTotalRow(list.size());
                            pager.setList(list);
                            httpResult.setResult(pager);
                        }
                        return httpResult;
                    }
                });
        // Always handled as a refresh, so update results replace the list rather than being
        // appended.
        Subscription subscription = handleResult(observable, true);
        addSubscrebe(subscription);
    }

    @Override
    public void getSearchResultList(String keyWord, Integer libId, Integer struId, boolean isRefresh) {
        // The size is set to 15 before it is read back, so search pages always request 15 rows
        // whatever size the view held before.
        mView.setPageSize(15);
        int requestPage = mView.getNextPage(isRefresh);
        int pageSize = mView.getPageSize();

        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", requestPage);
        map.put("pageCount", pageSize);
        map.put("keyName", keyWord);
        // Filters are sent only when set and non-zero: a libId of 0 or null leaves that key out of
        // the request map, and the same holds for struId.
        if (libId != null && libId != 0)
            map.put("libId", libId);
        if (struId != null && struId != 0)
            map.put("struId", struId);
        Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> observable = mApi.getSearchResultList(map);
        Subscription subscription = handleResult(observable, isRefresh);
        addSubscrebe(subscription);
    }

    private Subscription handleResult(Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> observable, final boolean isRefresh) {
        // RefreshSubscribe receives the view and isRefresh; onSucceed adds only the step of
        // passing the page's list to showList with the same flag.
        return observable.compose(RxUtil.<HttpResult<HttpPager<KnowledgeNewestItem>>>rxHttpSchedulerHelper()).subscribe(new RefreshSubscribe<HttpResult<HttpPager<KnowledgeNewestItem>>>(mView, isRefresh) {

            @Override
            public void onSucceed(HttpResult<HttpPager<KnowledgeNewestItem>> httpPagerHttpResult) {
                mView.showList(httpPagerHttpResult.getResult().getList(), isRefresh);
            }

            @Override
            public void onFailed(Throwable e) {
                // The base failure handling runs first, then the message is logged under this
                // class's simple name.
                super.onFailed(e);
                Logger.e(KnowledgeNewestPresenter.class.getSimpleName(), e.getMessage());
            }
        });
    }

}
