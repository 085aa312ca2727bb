/*
 * Declares the Retrofit endpoints for exams: listing exam plans, starting an exam and fetching its
 * paper, submitting per-question and final answers, and reading records, rankings and score
 * statistics. Each method returns an RxJava 1 Observable, so a Retrofit instance needs an RxJava
 * call adapter and a converter for the bean types to build this interface. Most responses are
 * wrapped in HttpResult, with HttpPager inside for the paged lists that take currentPage and
 * pageCount. Parameters marked @Query go into the URL even on POST requests; only submitExamAnswer
 * sends a form-encoded body.
 */
package com.velderen.soft.vlearn.api.evaluation;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamHistory;
import com.velderen.soft.vlearn.ui.test.evaluate.ScoreItem;
import com.velderen.soft.vlearn.ui.test.evaluate.StartExamItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getExaminationPaper is the one method whose response is parsed straight into
 * ExaminationPaperBean rather than HttpResult, while getRandomExamPaper takes the same id but
 * yields HttpResult of the nested ResultBean. Boxed Long and Integer query arguments may be null,
 * and Retrofit then leaves that parameter out of the URL; primitive int and long arguments are
 * always sent.
 */
public interface EvaluationApi {
    /**
     * 获取可参加考试列表
     */
    @POST("app/examPlanAppCtrl/getAllExamList")
    Observable<HttpResult<HttpPager<ExamMangeBean>>> getAllExamList(@Query("currentPage")int currentPage, @Query("pageCount")int pageCount);

    /**
     * 获取考试详情
     */
    @POST("app/examPaperAppCtrl/startExam")
    Observable<HttpResult<StartExamItem>> getExamDetail(@Query("planId") Long planId, @Query("paperId") Long paperId);


    /**
     * GET overload of the startExam path: each map entry becomes a query parameter, so callers can
     * send keys beyond planId and paperId; for example {planId=5, paperId=7} yields
     * ?planId=5&paperId=7. Retrofit rejects a null map, key or value with
     * IllegalArgumentException, unlike the POST overload, which simply drops a null Long argument.
     */
    @GET("app/examPaperAppCtrl/startExam")
    Observable<HttpResult<StartExamItem>> getExamDetail(@QueryMap Map<String, Object> options);


    /**
     * 提交当前题答案
     */
    @POST("app/examRecordAppCtrl/addExamRecordDetail")
    Observable<HttpResult> submitCurrExamAnswer(@Query("questionId") long questionId,
                                                @Query("recordId") long recordId,
                                                @Query("userAnswer") String userAnswer);

    /***
     * 提交考试答案,获取分数
     */
    @FormUrlEncoded
    @POST("app/examPaperAppCtrl/doHandExamPaper")
    Observable<HttpResult<ScoreItem>> submitExamAnswer(@FieldMap() Map<String, Object> options);

    /***
     * 查看我的考试记录
     */
    @POST("app/examRecordAppCtrl/pageMyExamRecordList")
    Observable<HttpResult<HttpPager<ExamHistory>>> getHistoryExamList(@Query("currentPage") int currentPage,
                                                                      @Query("pageCount") int pageCount);

    /***
     * 获取个人考试列表
     */
    @POST("app/examPlanAppCtrl/getMyExamList")
    Observable<HttpResult<HttpPager<MyExamBean>>> getMyExamList(@Query("currentPage") int currentPage,
                                                                @Query("pageCount") int pageCount);

    /***
     * 试卷顺序查看
     */
    @POST("app/examPaperAppCtrl/getOrderExamPaper")
    Observable<ExaminationPaperBean> getExaminationPaper(@Query("id") long id);


    /***
     * 试卷随机查看
     */
    @POST("app/examPaperAppCtrl/getRandomExamPaper")
    Observable<HttpResult<ExaminationPaperBean.ResultBean>> getRandomExamPaper(@Query("id") long id);

    /**
     * 查看考试结果
     */
    @POST("app/examPaperAppCtrl/lookExamResult")
    Observable<HttpResult<ExamResultBean>> lookExamResult(@Query("recordId") Long recordId, @Query("lookType") Integer lookType);


    /**
     * 查看我的考试记录统计
     */
    @POST("app/examRecordAppCtrl/statMyExamRecord")
    Observable<HttpResult<ExamRecordSummary>> getExamRecordSummary();

    /**
     * 按考试计划进行成绩统计
     */
    @POST("app/examRecordAppCtrl/statExamRecord")
    Observable<HttpResult<ExamStatSummary>> getExamStatSummary(@Query("planId") Long planId);

    /**
     * 单个计划成绩统计对应的人员列表
     */
    @POST("app/examRecordAppCtrl/pageStaffExamRecordList")
    Observable<HttpResult<HttpPager<ExamHistory>>> getExamStaffList(@Query("currentPage") int currentPage,
                                                                    @Query("pageCount") int pageCount,
                                                                    @Query("type") int type,
                                                                    @Query("userId") Long userId);

    /**
     * 按照考试排名获取排名列表以及我的排名
     */
    @POST("app/examRecordAppCtrl/statRankList")
    Observable<HttpResult<RankBean>> getRankList(@Query("planId") Long planId,@Query("type") int type);

    /**
     * 个人成绩统计
     */
    @POST("app/examRecordAppCtrl/statStaffExamRecord")
    Observable<HttpResult<HashMap<String, Integer>>> getExamStaff(@Query("userId") Long userId);

    /**
     * 计划得分统计
     */
    @POST("app/examRecordAppCtrl/statScoreList")
    Observable<HttpResult<List<ExamStatistic>>> getExamStatistic(@Query("planId") Long planId);
}
