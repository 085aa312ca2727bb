/*
 * Turns a filter label into two status codes and loads one page of training items, 15 per request,
 * through TrainApi. The page number comes from the view's getNextPage for the given refresh flag.
 * A non-zero id loads getTrainStaffList for that id, and a zero id loads getMyTrainList. On
 * success, a refresh replaces the view's rows through setListContent and a load-more appends
 * through addListContent. Each subscription is handed to the base presenter with addSubscrebe.
 */
package com.velderen.soft.vlearn.ui.train.tain;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.train.MyTrainBean;
import com.velderen.soft.vlearn.api.train.TrainApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.common.utils.ListUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;

public class PostTrainPresenter extends RxPresenter<PostTrainContract.View> implements PostTrainContract.Presenter {
    /**
     * Injected API client; getList reads all of its data through it.
     */
    private TrainApi mTrainApi;

    @Inject
    public PostTrainPresenter(TrainApi trainApi) {
        mTrainApi = trainApi;
    }

    @Override
    public void getList(final String type, final boolean isRefresh, Long id) {
        // The view works out the page number from the refresh flag.
        int requestPage = mView.getNextPage(isRefresh);
        int pageSize = 15;
        // The defaults equal the first option's codes, so a label that matches none of the checks
        // below loads like the first option.
        int status = 4, mine_status = 4;
        boolean isShowPostTrain = false;
        // Labels are matched with contains in this order, and no entry of sOptions contains
        // another, so each label maps to one pair. Example: the fifth option gives mine_status 3
        // and status 1, and the fourth gives 2 and 2.
        if (type.contains("全部")) {
            mine_status = 4;
            status = 4;
        } else if (type.contains("待接收")) {
            mine_status = 4;
            status = 0;
        } else if (type.contains("进行中")) {
            mine_status = 2;
            status = 1;
        } else if (type.contains("完成")) {
            mine_status = 2;
            status = 2;
        } else if (type.contains("迟到")) {
            mine_status = 3;
            status = 1;
        } else if (type.contains("正常")) {
            mine_status = 3;
            status = 2;
        } else if (type.contains("缺勤")) {
            mine_status = 3;
            status = 3;
        }

        Subscription subscription;
        // A non-zero id, as passed from the fragment's userId, requests getTrainStaffList with
        // that id, both status codes, the page number and the page size.
        if (id != 0) {
            subscription = mTrainApi.getTrainStaffList(status, mine_status, id, requestPage, pageSize).compose(RxUtil.<HttpResult<HttpPager<MyTrainBean>>>rxHttpSchedulerHelper()).subscribe(new RefreshSubscribe<HttpResult<HttpPager<MyTrainBean>>>
                    (mView, isRefresh) {
                @Override
                public void onSucceed(HttpResult<HttpPager<MyTrainBean>> response) {
                    // isRefresh is final, so this callback uses the flag of the call that started
                    // it: a refresh replaces the list and a load-more appends to it.
                    if (isRefresh) {
                        mView.setListContent(response.getResult().getList());
                    } else {
                        mView.addListContent(response.getResult().getList());

                    }
                }
            });
            // Registers the subscription with the base presenter.
            this.addSubscrebe(subscription);
        } else {
            Observable<HttpResult<List<MyTrainBean>>> postRequest = mTrainApi.getPostTrainList(status, 2)
                    .compose(RxUtil.<HttpResult<List<MyTrainBean>>>rxHttpSchedulerHelper());
            Observable<HttpResult<HttpPager<MyTrainBean>>> repairRequest = mTrainApi.getMyTrainList(status, mine_status, requestPage, pageSize)
                    .compose(RxUtil.<HttpResult<HttpPager<MyTrainBean>>>rxHttpSchedulerHelper());
            if (isRefresh && isShowPostTrain) {
                subscription = Observable.zip(postRequest, repairRequest, new Func2<HttpResult<List<MyTrainBean>>, HttpResult<HttpPager<MyTrainBean>>, HttpResult<HttpPager<MyTrainBean>>>() {
                    @Override
                    public HttpResult<HttpPager<MyTrainBean>> call(HttpResult<List<MyTrainBean>> postResult, HttpResult<HttpPager<MyTrainBean>> repairResult) {
                        HttpResult<HttpPager<MyTrainBean>> newResult;
                        if (ListUtils.isEmpty(postResult.getResult())) {
                            mView.notifyPostListCountChange(0);
                            if (repairResult.getResult() == null ||
                                    ListUtils.isEmpty(repairResult.getResult().getList())) {
                                newResult = new HttpResult<HttpPager<MyTrainBean>>();
                                newResult.setResult(null);
                                return newResult;
                            } else {
                                return repairResult;
                            }
                        } else {
                            mView.notifyPostListCountChange(postResult.getResult().size());
                            if (!ListUtils.isEmpty(repairResult.getResult().getList())) {
                                repairResult.getResult().getList().addAll(0, postResult.getResult());
                                return repairResult;
                            } else {
                                newResult = new HttpResult<HttpPager<MyTrainBean>>();
                                newResult.setSuccess(true);
                                HttpPager<MyTrainBean> pager = new HttpPager<>();
                                pager.setPageSize(1);
                                pager.setTotalRow(postResult.getResult().size());
                                pager.setCurrentPage(1);
                                pager.setList(postResult.getResult());
                                newResult.setResult(pager);
                                return newResult;
                            }
                        }
                    }
                }).subscribe(new RefreshSubscribe<HttpResult<HttpPager<MyTrainBean>>>
                        (mView, true) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<MyTrainBean>> response) {
                        mView.setListContent(response.getResult().getList());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        mView.notifyPostListCountChange(0);

                    }
                });

            } else {
                // On refresh the post-list row count is reset to 0, so the fragment draws no
                // divider on the new rows.
                if (isRefresh) {
                    mView.notifyPostListCountChange(0);
                }
                // Same paging and replace-or-append handling as the id branch, but without an id.
                subscription = mTrainApi.getMyTrainList(status, mine_status, requestPage, pageSize).compose(RxUtil.<HttpResult<HttpPager<MyTrainBean>>>rxHttpSchedulerHelper()).subscribe(new RefreshSubscribe<HttpResult<HttpPager<MyTrainBean>>>
                        (mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<MyTrainBean>> response) {
                        if (isRefresh) {
                            mView.setListContent(response.getResult().getList());
                        } else {
                            mView.addListContent(response.getResult().getList());

                        }
                    }
                });
            }

            // Registers whichever subscription the branch above created.
            this.addSubscrebe(subscription);

        }
    }
}
