/*
 * Loads the ranking by time through RankApi and passes the result to the attached view. getData
 * applies RxUtil's HTTP scheduler helper, subscribes with a LoadingHttpSubscribe tied to the view,
 * and registers the subscription with the RxPresenter base.
 */
package com.velderen.soft.vlearn.ui.charts.bytime;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.rank.RankApi;
import com.velderen.soft.vlearn.api.rank.TimeRankBean;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

import rx.Subscription;

public class ChartsOfTimePresenter extends RxPresenter<ChartsOfTimeContract.View> implements ChartsOfTimeContract.Presenter {

    private RankApi mRankApi;

    @Inject
    public ChartsOfTimePresenter(RankApi rankApi) {
        mRankApi = rankApi;
    }

    @Override
    public void getData() {
        Subscription subscription = mRankApi.rankListByTime()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<TimeRankBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<TimeRankBean> response) {
                        // A successful response can still carry a null result, which the fragment
                        // treats as a failure and answers by showing the error panel.
                        mView.showData(response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                        // Passing null after the toast lets the fragment switch to its error panel
                        // with the reload action.
                        mView.showData(null);
                    }
                });
        addSubscrebe(subscription);
    }
}
