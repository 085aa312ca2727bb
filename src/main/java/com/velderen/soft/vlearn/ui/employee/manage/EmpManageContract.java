/*
 * Declares the employee management view and presenter. The presenter pages through employees,
 * searches by name within a department and deletes by user id; the view shows the wrapped rows and
 * brackets a deletion with before and after callbacks.
 */
package com.velderen.soft.vlearn.ui.employee.manage;

import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public interface EmpManageContract {

	interface View extends RefreshView {

		void showListContent(List<CheckBoxItemWrapper<EmployeeBean>> list, boolean isRefresh);

		void beforeDeleteEmployee();

		void afterDeleteEmployee(boolean isSucceed);
	}

	interface Presenter extends BasePresenter<View> {

		void getEmployees(boolean isRefresh, Long deptId);

		void searchEmployees(String employeeName, Long deptId);

		void deleteEmployee(List<String> userIdList);
	}
}
