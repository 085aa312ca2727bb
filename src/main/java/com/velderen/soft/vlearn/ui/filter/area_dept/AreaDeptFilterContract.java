/*
 * Pairs the area-department filter view with its presenter. Presenter methods load the root list,
 * go one level down or up, or jump to a breadcrumb level. Each answers through the matching view
 * method with that level's department list.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

import com.velderen.soft.vlearn.api.employee.DeptBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

import java.util.List;

public interface AreaDeptFilterContract {

    interface View extends BaseView {
        void setListContent(List<DeptBean> list);

        void toLowerAreaDept(DeptPair deptPair, List<DeptBean> list);

        void toUpperAreaDept(List<DeptBean> list);

        void toSpecifiedDept(DeptPair item, List<DeptBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void getAreaDeptList();

        boolean getLowerAreaDeptList(DeptBean deptBean);

        boolean getUpperAreaDeptList();

        void getSpecifiedDeptList(DeptPair deptPair);
    }
}
