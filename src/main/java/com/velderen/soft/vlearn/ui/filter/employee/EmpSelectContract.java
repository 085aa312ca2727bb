/*
 * Defines how the employee-selection screen and its presenter talk. The presenter loads and
 * searches department groups and keeps the chosen employees. It pushes results to a RefreshView as
 * department lists, along with the selected count.
 */
package com.velderen.soft.vlearn.ui.filter.employee;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface EmpSelectContract {

	interface View extends RefreshView{
		void showAllDeptEmp(List<DeptEntity> depts);

		void setAlreadySelectedCount(int size);

		void showSearchDept(List<DeptEntity> list);

		void showSearchEmp(List<DeptEntity> list);
	}

	interface Presenter extends BasePresenter<EmpSelectContract.View>{

		void removeEmp(EmployeeEntity emp);
		void addEmp(EmployeeEntity emp);

		void getAllDeptEmp(ArrayList<String> empIds);

		/**
		 * The fragment sizes this set for the finish title and copies it into the returned list.
		 */
		Set<EmployeeEntity> getAllSelectedEmp();
		void getSelectDeptEmp();

		void searchDept(String text);

		void searchEmp(String text);
	}
}
