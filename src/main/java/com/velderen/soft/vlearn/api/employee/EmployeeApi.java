/*
 * Declares the employee and department endpoints as a Retrofit service interface, and Retrofit
 * builds the implementation. Every call is a POST returning an RxJava Observable of HttpResult,
 * and the request is sent only when that Observable is subscribed. Most parameters travel in the
 * query string through @Query even on POST. The three @FormUrlEncoded calls send a form body
 * instead, made of every map entry or a single jsonObject field. The paged calls take a current
 * page number and a page size and return an HttpPager of employees.
 */
package com.velderen.soft.vlearn.api.employee;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.ui.mainpage.EmployeeReportItem;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface EmployeeApi {

    /**
     * 员工信息查询
     */
    @POST("app/userAppCtrl/staffDetaiInfo")
    Observable<HttpResult<EmployeeBean>> getEmpById(@Query("userId") Long userId);

    /**
     * 查询部门
     */
    @POST("app/workProjectAppCtrl/allDept")
    Observable<HttpResult<List<DeptBean>>> getDeptList();

    /**
     * 查询部门及该部门下的员工
     */
    @POST("app/userAppCtrl/queryDeptAndStaffList")
    Observable<HttpResult<List<EmpSetBean>>> getDeptEmpSetList();

    /**
     * 查询部门下的岗位
     */
    @POST("app/workProjectAppCtrl/allStation")
    Observable<HttpResult<List<PostBean>>> getPostList(@Query("deptId") Long deptId);

    /**
     * 查询部门下的员工（分页）
     */
    @POST("app/userAppCtrl/staffList")
    Observable<HttpResult<HttpPager<EmployeeBean>>> getEmployeeList(@Query("deptId") Long deptId,
                                                                    @Query("currentPage") int pageNum, @Query("pageCount") int pageSize);

    /**
     * 新增部门组织架构需要更新的最新数据
     */
    @POST("app/userAppCtrl/addStaffListToCache")
    Observable<HttpResult<List<EmployeeBean>>> updateEmpList(@Query("deptId") Long deptId, @Query("lastTime") String lastTime);

    /**
     * 按部门和姓名查询员工
     */
    @POST("app/userAppCtrl/getStaffByParam")
    Observable<HttpResult<List<EmployeeBean>>> searchEmployee(@Query("deptId") Long deptId, @Query("staffName") String staffName);

    /**
     * 查询岗位类型
     */
    @POST("web/stationWebCtrl/getAllStationNature")
    Observable<HttpResult<List<JobNature>>> getAllStationNature();

    /**
     * 新建员工
     */
    @FormUrlEncoded
    @POST("app/userAppCtrl/addStaff")
    Observable<HttpResult> newCreateEmp(@FieldMap Map<String, Object> map);

    /**
     * 修改员工信息
     */
    @FormUrlEncoded
    @POST("app/userAppCtrl/editStaff")
    Observable<HttpResult> modifyEmp(@FieldMap Map<String, Object> map);

    /**
     * 员工离职
     */
    @FormUrlEncoded
    @POST("app/userAppCtrl/delStaff")
    Observable<HttpResult> deleteEmp(@Field("jsonObject") String staffStatus);

    /**
     * 新增员工
     */
    @POST("app/userAppCtrl/addStaffList")
    Observable<HttpResult<HttpPager<EmployeeBean>>> getNewEmployeeList(@Query("currentPage") int pageNum, @Query("date") String catchTime,
                                                                       @Query("pageCount") int pageSize);

    /**
     * 离职员工
     */
    @POST("app/userAppCtrl/leaveStaffList")
    Observable<HttpResult<HttpPager<EmployeeBean>>> getLeaveEmployeeList(@Query("currentPage") int pageNum, @Query("date") String catchTime,
                                                                         @Query("pageCount") int pageSize);

    /**
     * 根据时间查询部门员工统计数据
     */
    @POST("app/userAppCtrl/monthUserReport")
    Observable<HttpResult<EmpStatBean>> getEmployeeStatistics(@Query("date") String date, @Query("deptId") Long deptId);

    /**
     * 首页员工报表数据
     */
    @POST("app/userAppCtrl/homeForUserReport")
    Observable<HttpResult<EmployeeReportItem>> getEmployeeReport();
}
