/*
 * Lets the department filter screen consume back navigation; returning true means it was handled.
 */
package com.velderen.soft.vlearn.ui.filter.area_dept;

/**
 * description: 筛选部门页面返回事件回调
 */
public interface AreaDeptDataObserver {

    boolean handleBackPressed();

}
