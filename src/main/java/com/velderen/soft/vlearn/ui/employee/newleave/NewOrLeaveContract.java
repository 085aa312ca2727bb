/*
 * Defines the two sides of the employee list screen: the presenter loads either the new or the
 * leaving employee list, and the view, a refreshable list, receives each batch with the isRefresh
 * flag it was requested with.
 */
package com.velderen.soft.vlearn.ui.employee.newleave;

import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

/**
 * 新增员工和离职员工列表
 */
public interface NewOrLeaveContract {

    interface Presenter extends BasePresenter<View> {
        void getMewListContent(boolean isRefresh);
        void getLeaveListContent(boolean isRefresh);
    }

    interface View extends RefreshView {
        void showListContent(List<EmployeeBean> list, boolean isRefresh);
    }

}
