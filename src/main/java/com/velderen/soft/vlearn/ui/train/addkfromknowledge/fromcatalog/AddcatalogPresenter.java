/*
 * Loads catalog data for AddCatalogContract.View through TrainApi. Paged loads take the page
 * number and page size from the view and report through RefreshSubscribe, together with the
 * refresh flag. Keyword searches request a single large page and pass its list to showSearchData.
 * Each subscription is registered with addSubscrebe in the base presenter.
 */
package com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import javax.inject.Inject;

import rx.Subscription;

public class AddcatalogPresenter extends RxPresenter<AddCatalogContract.View> implements AddCatalogContract.Presenter {


    TrainApi mApi;

    @Inject
    public AddcatalogPresenter(TrainApi api) {
        this.mApi = api;
    }

    @Override
    public void getCatalogList(final boolean isRefresh) {

        // The view chooses the page: the first page when isRefresh is true, otherwise the next one
        // after those already loaded.
        int currentPage = mView.getNextPage(isRefresh);
        int pageCount = mView.getPageSize();

        Subscription subscribe = mApi.getCatalogList(currentPage, pageCount)
                .compose(RxUtil.<HttpResult<HttpPager<CatalogItem>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<CatalogItem>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<CatalogItem>> response) {
                        // The same isRefresh value tells the view whether to replace its rows or
                        // append to them.
                        mView.showCatalogList(response.getResult().getList(), isRefresh);
                    }
                });

        // Registering the subscription lets the base presenter manage its lifetime together with
        // the other requests.
        addSubscrebe(subscribe);
    }

    @Override
    public void getCatalogListByKeyWord(String keyWord) {
        // Page 1 with size 1000 asks for every match in one response, so the view shows at most
        // 1000 results for a keyword.
        Subscription subscription = mApi.getCatalogWithKeyWord(1, 1000, keyWord)
                .compose(RxUtil.<HttpResult<HttpPager<CatalogItem>>>rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<HttpPager<CatalogItem>>() {
                    @Override
                    public void onSuccess(HttpPager<CatalogItem> catalogItemHttpPager) {
                        mView.showSearchData(catalogItemHttpPager.getList());
                    }
                });

        addSubscrebe(subscription);
    }

}
