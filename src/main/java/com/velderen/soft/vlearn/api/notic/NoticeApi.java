/*
 * Retrofit interface for notices: a home-screen list and a paged list of the user's own notices,
 * each as an RxJava Observable of HttpResult.
 */
package com.velderen.soft.vlearn.api.notic;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface NoticeApi {
    /**
     * Returns a plain List, unlike the paged getMyNoticeList.
     */
    @POST("app/noticeAppCtrl/homeForNoticeList")
    Observable<HttpResult<List<NoticeListItem>>> getNoticList();

    /**
     * 获取我的通知列表
     * @param currentPage
     * @param pageSize
     * @return
     */
    @POST("app/noticeAppCtrl/myNoticeList")
    Observable<HttpResult<HttpPager<NoticeListItem>>> getMyNoticeList(@Query("currentPage") int currentPage,@Query("pageCount") int pageSize);
}
