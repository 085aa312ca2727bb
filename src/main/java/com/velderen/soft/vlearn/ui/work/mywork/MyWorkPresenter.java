/*
 * Loads pages of work items for the list view. getList asks the view for the page number and page
 * size, picks the own-work or the staff query, runs it through the RxUtil scheduler helper and
 * sends the resulting list back through setListContent. The subscription is registered with
 * addSubscrebe.
 */
package com.velderen.soft.vlearn.ui.work.mywork;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.work.MyWorkBean;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MyWorkPresenter extends RxPresenter<MyWorkContract.View> implements MyWorkContract.Presenter{

  private WorkApi mWorkApi;

  @Inject
  public MyWorkPresenter(WorkApi workApi) {
    mWorkApi = workApi;
  }

  @Override
  public void getList(int type, final boolean isRefresh, Long id) {
    int requestPage = mView.getNextPage(isRefresh);
    int pageSize = mView.getPageSize();
    Observable<HttpResult<HttpPager<MyWorkBean>>> result;
    // An id of 0 means the current user's list; any other id queries that staff member's work.
    if(id==0){

    result = mWorkApi.getMyWorkList(type, requestPage, pageSize);
    }else{
    result= mWorkApi.getQueryStaffWorkList(type,id,requestPage,pageSize);
    }

    Subscription rxSubscription = result
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(new RefreshSubscribe<HttpResult<HttpPager<MyWorkBean>>>(mView, isRefresh) {
                @Override
                public void onSucceed(HttpResult<HttpPager<MyWorkBean>> response) {
                    // The same isRefresh flag is passed back, so the view knows whether to replace
                    // or append.
                    mView.setListContent(response.getResult().getList(), isRefresh);
                }
            });
    addSubscrebe(rxSubscription);

  }
}
