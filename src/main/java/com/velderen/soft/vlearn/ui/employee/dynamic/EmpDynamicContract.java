/*
 * Ties the employee dynamics view to its presenter. The view asks for data with a month label and
 * a department id, and either may be null. The presenter sends results back through the View
 * setters: a title, three counts, table rows and line chart data. Both sides declare
 * back2LastDept.
 */
package com.velderen.soft.vlearn.ui.employee.dynamic;

import com.github.mikephil.charting.data.LineData;
import com.velderen.soft.vlearn.api.employee.EmpStatBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

import java.util.List;

/**
 * 员工动态
 */

public interface EmpDynamicContract {
    interface  Presenter extends BasePresenter<View> {
        /**
         * The fragment passes a date in its label form, "<year>年<month>月", or null. It passes
         * deptId as null or as the id of a table row or filter result.
         */
        void getDynamicData(String date, Long deptId);
        boolean back2LastDept();
    }

    interface  View extends BaseView {
        void setDeptTitle(String title);

        void setEmployeeCount(Long totalCount, Long leaveCount, Long newCount);
        void setEmployeeTable(List<EmpStatBean.ReportDetailBean> beanList);
        void setEmployeeLineChart(LineData been);
        boolean back2LastDept();
    }
}
