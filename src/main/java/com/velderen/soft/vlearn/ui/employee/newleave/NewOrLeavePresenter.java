/*
 * Fetches one page of new or leaving employees for the current month and hands it to the view.
 * Both methods ask the view for the page number and size, and format the current month as yyyy-MM.
 * They then call the matching EmployeeApi endpoint and subscribe with a RefreshSubscribe bound to
 * the view and the same isRefresh flag. Only the success callback calls showListContent, and each
 * subscription is registered with the base presenter through addSubscrebe.
 */
package com.velderen.soft.vlearn.ui.employee.newleave;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.common.utils.TimeUtil;

import javax.inject.Inject;

import rx.Subscription;

public class NewOrLeavePresenter extends RxPresenter<NewOrLeaveContract.View> implements NewOrLeaveContract.Presenter {

    private EmployeeApi mEmpApi;

    @Inject
    public NewOrLeavePresenter(EmployeeApi employeeApi) {
        mEmpApi = employeeApi;
    }

    @Override
    public void getMewListContent(final boolean isRefresh) {
        // The view picks the page from isRefresh, so one flag decides both which page is requested
        // and whether the result replaces or appends.
        int requestPage = mView.getNextPage(isRefresh);
        int pageSize = mView.getPageSize();
        // Only the current month, taken from the device clock, is queried.
        String date = TimeUtil.getStringForMillis(System.currentTimeMillis(), "yyyy-MM");
        Subscription subscription = mEmpApi.getNewEmployeeList(requestPage, date, pageSize)
                .compose(RxUtil.<HttpResult<HttpPager<EmployeeBean>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<EmployeeBean>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<EmployeeBean>> result) {
                        mView.showListContent(result.getResult().getList(), isRefresh);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void getLeaveListContent(final boolean isRefresh) {
        // Same steps as getMewListContent, except that it calls the leave endpoint.
        int requestPage = mView.getNextPage(isRefresh);
        int pageSize = mView.getPageSize();
        String date = TimeUtil.getStringForMillis(System.currentTimeMillis(), "yyyy-MM");
        Subscription subscription = mEmpApi.getLeaveEmployeeList(requestPage, date, pageSize)
                .compose(RxUtil.<HttpResult<HttpPager<EmployeeBean>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<EmployeeBean>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<EmployeeBean>> result) {
                        mView.showListContent(result.getResult().getList(), isRefresh);
                    }
                });
        addSubscrebe(subscription);
    }

}
