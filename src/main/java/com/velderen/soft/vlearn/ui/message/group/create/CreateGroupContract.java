/*
 * Defines both sides of the group member picker. The View receives employees grouped by department
 * together with the ids already marked as selected, the selected count, and the results of
 * creating a group or adding members. The Presenter loads and searches employees, keeps the set of
 * selected employees, answers whether an employee is already selected for a group, and runs the
 * create or add action.
 */
package com.velderen.soft.vlearn.ui.message.group.create;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.model.db.DeptEntity;
import com.velderen.soft.vlearn.model.db.EmployeeEntity;

import java.util.List;
import java.util.Set;

public interface CreateGroupContract {
    interface Presenter extends BasePresenter<CreateGroupContract.View>{
        void getAllDeptEmp(Long groupId);
        void searchEmp(String name);
        void addEmp(EmployeeEntity emp);
        void removeEmp(EmployeeEntity emp);
        void createGroup();
        void addGroupMember(Long groupId);
        boolean isEmpHasSelected(Long empId, Long groupId);
        Set<EmployeeEntity> getAllSelectedEmp();
    }

    interface View extends BaseView {
        void showAllDeptEmp(List<DeptEntity> listBeen, List<Long> isSelectedEmp);
        void showSearchEmp(List<DeptEntity> listBeen, List<Long> isSelectedEmp);
        void setAlreadySelectedCount(int count);
        void onCreateGroupResult(boolean isSuccess, Long id, String topic);
        void onAddGroupMemberResult(boolean isSuccess);
    }
}
