/*
 * Fetches the employee detail list from WorkApi for a given user id and passes the result to the
 * view's setRetryListData.
 */
package com.velderen.soft.vlearn.ui.employee.employeedetail;

import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.work.WorkApi;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;

import java.util.List;

import javax.inject.Inject;

public class EmployeeDetailPresenter extends RxPresenter<EmployeeDetailContract.View> implements EmployeeDetailContract.Presenter {

	WorkApi mApi;

	@Inject
	public EmployeeDetailPresenter(WorkApi api) {
		mApi = api;
	}

	@Override
	public void getRetryList(Long userId) {
		// The request goes through RxUtil's scheduler helper, and its subscription is handed to
		// the base presenter's addSubscrebe. Only the success callback is overridden; it forwards
		// the whole list unchanged.
		addSubscrebe(mApi.getEmployeeDetail(userId).compose(RxUtil.<List<EmployeeDetailItem>>rxHttpSchedulerHelper())
				.subscribe(new HttpResultSubscribe<List<EmployeeDetailItem>>() {
					@Override
					public void onSuccess(List<EmployeeDetailItem> employeeDetailItemList) {
						mView.setRetryListData(employeeDetailItemList);
					}
				}));
	}
}
