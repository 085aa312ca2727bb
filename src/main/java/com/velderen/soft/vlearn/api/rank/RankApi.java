/*
 * Retrofit endpoint that fetches the study rank list as an HttpResult of TimeRankBean through a
 * parameterless POST.
 */
package com.velderen.soft.vlearn.api.rank;

import com.velderen.soft.httplibrary.bean.HttpResult;

import retrofit2.http.POST;

import rx.Observable;

public interface RankApi {
    @POST("app/statReportAppCtrl/queryStudyRankList")
    Observable<HttpResult<TimeRankBean>> rankListByTime();
}
