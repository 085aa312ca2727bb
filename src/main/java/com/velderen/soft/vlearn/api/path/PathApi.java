package com.velderen.soft.vlearn.api.path;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.api.path.bean.MyRoute;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 学习路径相关接口.
 */

public interface PathApi {

    /**
     * 获取我的学习/分享
     */
    @POST("app/trainLearnRouteAppCtrl/myRouteList")
    Observable<HttpResult<HttpPager<MyRoute>>> getMyRouteList(@Query("keyword") String key, @Query("type") Integer studyType, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获取分享的培训列表
     */
    @POST("app/trainLearnRouteAppCtrl/shareTrainList")
    Observable<HttpResult<HttpPager<MyRoute>>> getShareTrainList(@Query("keyword") String key, @Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 添加学习路径
     */
    @POST("app/trainLearnRouteAppCtrl/add")
    Observable<HttpResult> addRouteToStu(@Query("shareId") Long shareId);

    /**
     * 取消学习路径
     */
    @POST("app/trainLearnRouteAppCtrl/cancel")
    Observable<HttpResult> cancelRoutePath(@Query("routeId") Long shareId);


}
