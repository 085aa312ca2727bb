/*
 * Declares the employee detail screen's view and presenter pair: the presenter loads one user's
 * list by id, and the view receives the items.
 */
package com.velderen.soft.vlearn.ui.employee.employeedetail;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;

import java.util.List;

public interface EmployeeDetailContract {

	interface View extends BaseView {
		void setRetryListData(List<EmployeeDetailItem> employeeDetailItemList);
	}

	interface Presenter extends BasePresenter<View> {
		void getRetryList(Long userId);
	}
}
