/*
 * Loads one page of arranged trainings for a type code and hands it to the view. getArrangeList
 * takes the page number and page size from the view, then calls the training API.
 * RefreshSubscribe, built with the view and the refresh flag, reports the request's outcome to the
 * view, while onSucceed passes the page's list on.
 */
package com.velderen.soft.vlearn.ui.train.arrange;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.ArrangeTrainBean;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import javax.inject.Inject;

import rx.Subscription;

public class ArrangeTrainPresenter extends RxPresenter<ArrangeTrainContract.View> implements ArrangeTrainContract.Presenter {
	private TrainApi mTrainApi;

	@Inject
	public ArrangeTrainPresenter(TrainApi trainApi) {
        this.mTrainApi = trainApi;
	}

	@Override
	public void getArrangeList(final boolean isRefresh, int type) {
		// Refresh and load-more differ only here: the view decides which page comes next.
		int requestPage = mView.getNextPage(isRefresh);
		int pageSize = mView.getPageSize();

		Subscription subscription = mTrainApi.getArrangeTrainList(requestPage, pageSize, 4, type)
				.compose(RxUtil.<HttpResult<HttpPager<ArrangeTrainBean>>>rxHttpSchedulerHelper())
				.subscribe(new RefreshSubscribe<HttpResult<HttpPager<ArrangeTrainBean>>>(mView, isRefresh) {
					@Override
					public void onSucceed(HttpResult<HttpPager<ArrangeTrainBean>> response) {
						mView.setListContent(response.getResult().getList(), isRefresh);
					}
				});
		// The subscription is kept by the base presenter together with its other subscriptions.
		addSubscrebe(subscription);
	}
}
