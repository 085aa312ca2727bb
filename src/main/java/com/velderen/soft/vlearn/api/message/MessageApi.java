/*
 * Retrofit service interface for group chat and staff data. It lists, creates, renames, dismisses
 * and leaves groups, adds and removes members, and fetches staff lists, a messaging token, group
 * members and group detail. Every method returns an RxJava Observable of HttpResult, so nothing is
 * sent until subscription. Most POSTs pass their arguments with @Query, so those values travel in
 * the URL query string rather than a body; createGroup is the only form-encoded call.
 */
package com.velderen.soft.vlearn.api.message;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.api.employee.EmpSetBean;
import com.velderen.soft.vlearn.api.employee.EmployeeBean;
import com.velderen.soft.vlearn.api.message.bean.CreateGroupResult;
import com.velderen.soft.vlearn.api.rongim.RongIMToken;
import com.velderen.soft.vlearn.model.message.GroupItem;
import com.velderen.soft.vlearn.model.message.GroupMember;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageApi {
    /**
     * 获取群组列表接口.
     */
    @POST("app/rongcloudGroupCtrl/getGroupList")
    Observable<HttpResult<HttpPager<GroupItem>>> getGroupList(@Query("currentPage") int pageNum, @Query("pageCount") int pageSize);

    /**
     * 创建群组.
     */
    @FormUrlEncoded
    @POST("app/rongcloudGroupCtrl/create")
    Observable<HttpResult<CreateGroupResult>> createGroup(@Field("group") String group);

    /**
     * 修改群名称.
     */
    @POST("app/rongcloudGroupCtrl/update")
    Observable<HttpResult> changeGroupName(@Query("groupId") Long groupId, @Query("groupName") String groupName);

    /**
     * 解散群组.
     */
    @GET("app/rongcloudGroupCtrl/dismiss")
    Observable<HttpResult> dismissGroup(@Query("groupId") long groupId);

    /**
     * 退出群组.
     */
    @GET("app/rongcloudGroupCtrl/quit")
    Observable<HttpResult> quitGroup(@Query("groupId") long groupId);

    /**
     * 删除群成员
     */
    @POST("app/rongcloudGroupCtrl/kick")
    Observable<HttpResult> deleteGroupMembers(@Query("groupId") long groupId, @Query("userIds") String userIds);

    /**
     * 加入群聊
     */
    @POST("app/rongcloudGroupCtrl/join")
    Observable<HttpResult> joinToGroup(@Query("groupId") long groupId, @Query("joinUserIds") String userIds);

    /**
     * 查询公司员工
     */
    @POST("app/userAppCtrl/querySnsStaffList")
    Observable<HttpResult<List<EmpSetBean>>> getSnsStaffList();

    /**
     * 更新缓存的员工列表
     */
    @POST("app/userAppCtrl/addStaffListToCache")
    Observable<HttpResult<List<EmployeeBean>>> updateStaffList(@Query("deptId") Long deptId, @Query("lastTime") String lastTime);

    @POST("app/userRongcloudTokenCtrl/getUserToken")
    Observable<HttpResult<RongIMToken>> getToken();

    @GET("app/rongcloudGroupCtrl/getUserList")
    Observable<HttpResult<HttpPager<GroupMember>>> getUserList(@Query("groupId") long groupId,
                                                               @Query("uName") String userName,
                                                               @Query("currentPage") int pageNum,
                                                               @Query("pageCount") int pageSize);

    /**
     * 获取群分组详细信息
     * @param groupId
     * @return
     */
    @POST("app/rongcloudGroupCtrl/groupDetail")
    Observable<HttpResult<GroupItem>> getGroupDetail(@Query("groupId") Long groupId);

}
