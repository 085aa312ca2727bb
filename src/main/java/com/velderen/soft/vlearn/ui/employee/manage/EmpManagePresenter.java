/*
 * Loads, searches and deletes employees for the management screen through an injected EmployeeApi
 * and hands the results to the bound view. Each request is an Rx chain: it is scheduled by
 * RxUtil's helper, subscribed, and registered with addSubscrebe from the RxPresenter base, so a
 * view must already be held in mView before any call. Fetched employees are wrapped one-to-one in
 * CheckBoxItemWrapper items with both flags false and passed to showListContent. A department id
 * of 0 becomes null before it reaches the API. The search path reshapes its plain-list reply into
 * the same single-page pager type the paged list uses, so both paths share one RefreshSubscribe
 * flow.
 */
package com.velderen.soft.vlearn.ui.employee.manage;

import com.google.gson.Gson;
import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.employee.EmployeeApi;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.common.utils.ListUtils;
import com.velderen.soft.vlearn.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class EmpManagePresenter extends RxPresenter<EmpManageContract.View>
    implements EmpManageContract.Presenter {

  /**
   * Set once by the injected constructor and used by all three requests.
   */
  private EmployeeApi mEmpApi;

  @Inject
  public EmpManagePresenter(EmployeeApi empApi) {
    this.mEmpApi = empApi;
  }

  @Override
  public void searchEmployees(String search, Long deptId) {
    // deptId must be non-null because it is unboxed here; 0 means no department filter and is sent
    // as null.
    if (deptId.longValue() == 0L) {
      deptId = null;
    }
    Subscription sub = mEmpApi
        .searchEmployee(deptId, search)
        .compose(RxUtil.<List<EmployeeBean>>rxHttpSchedulerHelper())
        .map(new Func1<HttpResult<List<EmployeeBean>>, HttpResult<HttpPager<EmployeeBean>>>() {
          @Override
          public HttpResult<HttpPager<EmployeeBean>> call(HttpResult<List<EmployeeBean>> httpResult) {
            int size = 0;
            if (!ListUtils.isEmpty(httpResult.getResult())) {
              size = httpResult.getResult().size();
            }
            HttpResult<HttpPager<EmployeeBean>> result = new HttpResult<>();
            // Success is set to true whatever flags the incoming result carried.
            result.setSuccess(true);
            HttpPager<EmployeeBean> httpPager = new HttpPager<>();
            httpPager.setCurrentPage(1);
            httpPager.setPageSize(size);
            httpPager.setTotalRow(size);
            if (size == 0) {
              httpPager.setList(null);
            } else {
              httpPager.setList(httpResult.getResult());
            }
            result.setResult(httpPager);
            return result;
          }
        })
        .subscribe(
            new RefreshSubscribe<HttpResult<HttpPager<EmployeeBean>>>(mView,true) {
              @Override
              public void onSucceed(HttpResult<HttpPager<EmployeeBean>> httpPagerHttpResult) {
                List<EmployeeBean> employees = httpPagerHttpResult.getResult().getList();
                List<CheckBoxItemWrapper<EmployeeBean>> wrappers = new ArrayList<>();
                for (int i = 0; i < employees.size(); i++) {
                  CheckBoxItemWrapper<EmployeeBean> wrapper = new CheckBoxItemWrapper<>(employees.get(i),false,false);
                  wrappers.add(wrapper);
                }
                mView.showListContent(wrappers,true);
              }

              @Override
              public void onFailed(Throwable e) {
                super.onFailed(e);
                // Runs after the base class's failure handling and adds a "no search results"
                // toast.
                mView.showToast("搜索无结果");
              }
            });
    addSubscrebe(sub);
  }

  @Override
  public void getEmployees(final boolean refresh, final Long deptId) {
    // The page number is read from the view right away, when getEmployees is called, and the
    // flatMap below captures it.
    final int requestPage = mView.getNextPage(refresh);
    Subscription sub = Observable
        .create(new Observable.OnSubscribe<Long>() {
          @Override
          public void call(Subscriber<? super Long> subscriber) {
            // Same mapping as in searchEmployees: 0 is emitted as null so no department filter is
            // sent.
            if (deptId.longValue() == 0L) {
              subscriber.onNext(null);
            } else {
              subscriber.onNext(deptId);
            }
          }
        })
        .flatMap(new Func1<Long, Observable<HttpResult<HttpPager<EmployeeBean>>>>() {
          @Override
          public Observable<HttpResult<HttpPager<EmployeeBean>>> call(Long deptId) {
            // Pages hold 15 employees each.
            return mEmpApi.getEmployeeList(deptId, requestPage, 15);
          }
        })
        .compose(RxUtil.<HttpPager<EmployeeBean>>rxHttpSchedulerHelper())
        .subscribe(new RefreshSubscribe<HttpResult<HttpPager<EmployeeBean>>>(mView, refresh) {
          @Override
          public void onSucceed(HttpResult<HttpPager<EmployeeBean>> httpPagerHttpResult) {
            List<EmployeeBean> employeeBeans = httpPagerHttpResult.getResult().getList();
            List<CheckBoxItemWrapper<EmployeeBean>> wrappers = new ArrayList<>();
            for (int i = 0; i < employeeBeans.size(); i++) {
              CheckBoxItemWrapper<EmployeeBean> wrapper = new CheckBoxItemWrapper<>(employeeBeans.get(i), false, false);
              wrappers.add(wrapper);
            }
            // The caller's refresh flag is passed through, so the view decides from it how to
            // apply this page.
            mView.showListContent(wrappers, refresh);
          }
        });

    addSubscrebe(sub);
  }

  @Override
  public void deleteEmployee(List<String> userIds) {
    Gson gson = new Gson();
    // Wrapping the ids in an object makes the request body a JSON object whose userIds field holds
    // the id list.
    RequestParam params = new RequestParam();
    params.setUserIds(userIds);
    String listJsonStr = gson.toJson(params, RequestParam.class);
    Subscription sub = mEmpApi
        .deleteEmp(listJsonStr)
        .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
        .subscribe(new HttpSubscribe<HttpResult>() {
          @Override
          public void onStart() {
            super.onStart();
            // Notifies the view before the delete request is sent.
            mView.beforeDeleteEmployee();
          }

          @Override
          public void onSucceed(HttpResult httpResult) {
            // afterDeleteEmployee(true) is called only when both the success flag and the code
            // check pass; otherwise this path does not call afterDeleteEmployee.
            if (httpResult.getSuccess() && httpResult.isCodeSucceed()) {
              mView.afterDeleteEmployee(true);
            }
          }

          @Override
          public void onFailed(Throwable e) {
            // On an error the failure is logged and the view is told the delete did not succeed.
            Logger.e(EmpManagePresenter.class.getSimpleName(), "删除用户失败", e);
            mView.afterDeleteEmployee(false);
          }
        });
    addSubscrebe(sub);
  }

  /**
   * Holds only the id list, giving the delete request its JSON shape.
   */
  private class RequestParam {
    List<String> userIds;

    public List<String> getUserIds() {
      return userIds;
    }

    public void setUserIds(List<String> userIds) {
      this.userIds = userIds;
    }
  }
}
