/*
 * Loads the data shown on the main page and pushes it to the view through MainPageContract.View.
 * Each public method starts one HTTP request from an injected API and applies
 * RxUtil.rxHttpSchedulerHelper to it. On the result it calls view methods, and it passes the
 * Subscription to addSubscrebe from RxPresenter. The three knowledge-list loaders share one
 * pattern: they bracket the request with start and end animation calls for a section number (1
 * recommend, 2 new, 3 hot) and show at most three items. The employee loader shows zeros on
 * failure or a missing result, and the follow-count loader shows 0 on failure.
 */
package com.velderen.soft.vlearn.ui.mainpage;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.adapter.data.RecommendItemBean;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.knowledge.KnowledgeApi;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.notic.FollowDynamic;
import com.velderen.soft.vlearn.api.notic.NoticeApi;
import com.velderen.soft.vlearn.api.notic.NoticeListItem;
import com.velderen.soft.vlearn.api.upload.UploadApi;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.wellavia.apkandpatch.http.UpdateAppInfoVo;
import com.wellavia.apkandpatch.utils.ApkUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MainPagePresenter extends RxPresenter<MainPageContract.View>
        implements MainPageContract.Presenter {
    /**
     * Set once in the constructor. The presenter's only other state is mView, inherited from
     * RxPresenter.
     */
    KnowledgeApi mKnowledgeApiApi;
    EmployeeApi mEmployeeApi;
    NoticeApi mNoticeApi;
    UploadApi mUploadApi;
    LoginApi mLoginApi;

    @Inject
    public MainPagePresenter(KnowledgeApi knowledgeApiApi, EmployeeApi employeeApi, NoticeApi noticApi,
                             UploadApi uploadApi, LoginApi loginApi) {
        mKnowledgeApiApi = knowledgeApiApi;
        mEmployeeApi = employeeApi;
        mNoticeApi = noticApi;
        mUploadApi = uploadApi;
        mLoginApi = loginApi;
    }

    @Override
    public void getRecommendList() {
        // Section number 1 must match the endChangeListAnimation(1) call below so the recommend
        // section's animation is the one that stops.
        mView.startChangeListAnimation(1);
        Subscription subscription = mKnowledgeApiApi.getRecommedList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<RecommendItemBean>>() {
                    @Override
                    public void onSuccess(List<RecommendItemBean> recommendItemBeen) {
                        // Only the first three items are shown. With five items the view gets
                        // subList(0, 3), a view over items 0 to 2 of the same list; with two items
                        // it gets the list itself. An empty list leaves the current content in
                        // place, but the animation is still ended.
                        if (!ListUtils.isEmpty(recommendItemBeen)) {
                            if (recommendItemBeen.size() >= 3) {
                                mView.setRecommendListContent(recommendItemBeen.subList(0, 3));
                            } else {
                                mView.setRecommendListContent(recommendItemBeen);
                            }
                        }
                        mView.endChangeListAnimation(1);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getNewListContent() {
        // Same flow as getRecommendList, using section number 2 and the latest-list request.
        mView.startChangeListAnimation(2);
        Subscription subscription = mKnowledgeApiApi.getLatesList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<RecommendItemBean>>() {
                    @Override
                    public void onSuccess(List<RecommendItemBean> recommendItemBeen) {
                        if (!ListUtils.isEmpty(recommendItemBeen)) {
                            if (recommendItemBeen.size() >= 3) {
                                mView.setNewListContent(recommendItemBeen.subList(0, 3));
                            } else {
                                mView.setNewListContent(recommendItemBeen);
                            }
                        }
                        mView.endChangeListAnimation(2);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getHotListContent() {
        // Same flow again, with section number 3 for the hot list.
        mView.startChangeListAnimation(3);
        Subscription subscription = mKnowledgeApiApi.getHotList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<RecommendItemBean>>() {
                    @Override
                    public void onSuccess(List<RecommendItemBean> recommendItemBeen) {
                        if (!ListUtils.isEmpty(recommendItemBeen)) {
                            if (recommendItemBeen.size() >= 3) {
                                mView.setHotListContent(recommendItemBeen.subList(0, 3));
                            } else {
                                mView.setHotListContent(recommendItemBeen);
                            }
                        }
                        mView.endChangeListAnimation(3);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getBannerImageList() {
        // The notice list goes to the banner unfiltered and uncapped, unlike the three knowledge
        // lists.
        Subscription subscription = mNoticeApi.getNoticList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<List<NoticeListItem>>() {
                    @Override
                    public void onSuccess(List<NoticeListItem> noticListItemHttpPager) {
                        mView.showBannerImages(noticListItemHttpPager);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getNewFollowCount() {

        // Uses HttpSubscribe rather than HttpResultSubscribe, so it receives the whole HttpResult
        // and has its own failure callback.
        Subscription subscription = mKnowledgeApiApi.getFollowDynamicCount()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<FollowDynamic>>() {
                    @Override
                    public void onSucceed(HttpResult<FollowDynamic> response) {
                        // A missing result or missing count shows nothing and leaves whatever
                        // count the view already had. Only a failed request resets it to 0.
                        Integer count = response.getResult() == null ? null : response.getResult().getCount();
                        if (count != null) {
                            mView.showNewFollowCount(response.getResult().getCount());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.showNewFollowCount(0);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void checkVersion() {
        Subscription subscription = mLoginApi.getUpdateInfo()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<UpdateAppInfoVo>() {
                    @Override
                    public void onSuccess(UpdateAppInfoVo updateAppInfoVo) {
                        // The fixed string "1.1.5" is compared with the server's version code.
                        // Only when ApkUtils.isNewestVersion returns true is the URL logged and
                        // the download started; otherwise nothing happens.
                        if (ApkUtils.isNewestVersion("1.1.5", updateAppInfoVo.getVersionCode())) {
                            Logger.i("okhttp", "url==>" + AppConstants.DOWNLOAD_URL);
                            mView.startApkDownload(updateAppInfoVo);
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getEmployeeList() {
        Subscription subscription = mEmployeeApi.getEmployeeReport()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<EmployeeReportItem>>() {
                    @Override
                    public void onSucceed(HttpResult<EmployeeReportItem> response) {
                        // The view gets three numbers in the order getTotal, getAddAmount,
                        // getLeaveAmount.
                        if (response.getResult() != null) {
                            List<Integer> list = new ArrayList<>();
                            list.add(response.getResult().getTotal());
                            list.add(response.getResult().getAddAmount());
                            list.add(response.getResult().getLeaveAmount());
                            mView.setEmployeeListContent(list);
                        } else {
                            // A success with no result is routed to onFailed, so the view gets [0,
                            // 0, 0] just as it does for a failed request.
                            onFailed(new Throwable("没有员工信息"));
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // The zeros keep the list at three entries so the view can read the same
                        // positions as in the success case.
                        List<Integer> list = new ArrayList<>();
                        list.add(0);
                        list.add(0);
                        list.add(0);
                        mView.setEmployeeListContent(list);
                    }
                });
        addSubscrebe(subscription);
    }
}
