/*
 * Declares Retrofit endpoints for work projects: personal and staff work lists, project content,
 * task details, replies, grading, planning and task completion. Each returns an RxJava 1
 * Observable of HttpResult, so nothing is sent until subscription. Most methods put arguments in
 * the URL query; requestReply and addPlanWork form-encode theirs into the body, and scoreTask
 * sends a caller-built map. The MyWorkBean and ArrangeWorkBean lists are HttpPager pages driven by
 * currentPage and pageCount.
 */
package com.velderen.soft.vlearn.api.work;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.ui.employee.employeedetail.adapter.EmployeeDetailItem;
import com.velderen.soft.vlearn.ui.work.myworkdetail.MyWorkTopicItem;
import com.velderen.soft.vlearn.ui.work.workcomment.WorkCommentItem;
import com.velderen.soft.vlearn.ui.work.workdetail.WorkDetailItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface WorkApi {
    @POST("app/workProjectAppCtrl/myWorkList")
    Observable<HttpResult<HttpPager<MyWorkBean>>> getMyWorkList(@Query("status") int status,
                                                                @Query("currentPage") int currentPage,
                                                                @Query("pageCount") int pageCount);

    @POST("app/workProjectAppCtrl/myWorkProjectContent")
    Observable<HttpResult<MyWorkTopicItem>> getMyWorkTopic(@Query("projectId") Long projectId);

    /**
     * Overload of the same path that also sends userId; the one-argument form omits it from the
     * URL.
     */
    @POST("app/workProjectAppCtrl/myWorkProjectContent")
    Observable<HttpResult<MyWorkTopicItem>> getMyWorkTopic(@Query("projectId") Long projectId,
                                                                @Query("userId") Long userId);

    /**
     * Unlike the rest of this interface, both getEmployeeDetail overloads use GET.
     */
    @GET("app/workProjectAppCtrl/myWorkTaskDetail")
    Observable<HttpResult<List<EmployeeDetailItem>>> getEmployeeDetail(@Query("projectId") Long projectId);

    @GET("app/workProjectAppCtrl/myWorkTaskDetail")
    Observable<HttpResult<List<EmployeeDetailItem>>> getEmployeeDetail(@Query("projectId") Long projectId,
                                                                       @Query("userId") Long userId);

    /**
     * taskId is a primitive long and always sent, while a null boxed userId is dropped from the
     * query by Retrofit.
     */
    @POST("app/workProjectAppCtrl/replyList")
    Observable<HttpResult<HttpPager<WorkCommentItem>>> getReplyList(@Query("taskId") long taskId,
                                                                  @Query("userId") Long userId,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageCount") int pageCount);

    /**
     * Form-encodes every argument into the body; filesJson carries the files as one pre-serialised
     * string, and the primitive ids cannot be null.
     */
    @FormUrlEncoded
    @POST("app/workProjectAppCtrl/reply")
    Observable<HttpResult> requestReply(@Field("filesJson") String files,
                                        @Field("projectId") long projectId,
                                        @Field("replyContent") String content,
                                        @Field("replyType") int replyType,
                                        @Field("taskId") long taskId,
                                        @Field("userId") long userId);

    @POST("app/workProjectAppCtrl/queryStaffWorkList")
    Observable<HttpResult<HttpPager<MyWorkBean>>> getQueryStaffWorkList(@Query("status") int status,
                                                                        @Query("userId") Long userId,
                                                                        @Query("currentPage") int currentPage,
                                                                        @Query("pageCount") int pageCount);

    @POST("app/workProjectAppCtrl/staffWorkStat")
    Observable<HttpResult<HashMap<String, Integer>>> getWorkStaff(@Query("userId") Long userId);

    @POST("app/workProjectAppCtrl/workProjectContent")
    Observable<HttpResult<MyWorkTopicItem>> getWorkTopic(@Query("projectId") Long projectId);

    /**
     * Each map entry becomes one query parameter, so the caller chooses both the names and the
     * values.
     */
    @POST("app/workProjectAppCtrl/examine")
    Observable<HttpResult> scoreTask(@QueryMap Map<String, String> params);

    @POST("app/workProjectAppCtrl/planWorkList")
    Observable<HttpResult<HttpPager<ArrangeWorkBean>>> getArrangeWorkList(@Query("currentPage") int currentPage,
                                                                          @Query("pageCount") int pageCount,
                                                                          @Query("status") int status);

    /**
     * The Java parameter status is sent under the name finishStatus.
     */
    @POST("app/workProjectAppCtrl/planWorkDetail")
    Observable<HttpResult<List<WorkDetailItem>>> getPlanWorkDetail(@Query("projectId") Long projectId,
                                                                   @Query("finishStatus") int status);

    @FormUrlEncoded
    @POST("app/workProjectAppCtrl/addPlanWork")
    Observable<HttpResult> addPlanWork(@Field("jsonObject") String project);

    /**
     * The argument named taskId is sent as projectId and taskIt as taskId, so callers must pass
     * the project id first and the task id last.
     */
    @POST("app/workProjectAppCtrl/finishTask")
    Observable<HttpResult> finishTask(@Query("projectId") Long taskId,
                                      @Query("status") int status,
                                      @Query("taskId") int taskIt);
}
