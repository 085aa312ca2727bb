/*
 * Declares the Retrofit endpoints of the knowledge module: encyclopedia entries and their skill
 * assessment, practice questions, wrong-question and favorite lists, follows, learning materials
 * and search. Every method returns an RxJava 1 Observable, mostly of HttpResult, with HttpPager
 * for paged lists. The five methods taking id, type, attrId and pageCount differ only in path;
 * attrId is a Long, so passing null leaves it out of the URL. Several paths are declared twice
 * with different result types, such as orderList in the deprecated getTestQuestion and struList in
 * getFrameworkList and getDiagramsDetail.
 */
package com.velderen.soft.vlearn.api.knowledge;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.adapter.data.RecommendItemBean;
import com.velderen.soft.vlearn.api.notic.FollowDynamic;
import com.velderen.soft.vlearn.ui.knowledge.KnowledgeSkillItem;
import com.velderen.soft.vlearn.ui.knowledge.adapter.KnowledgeItem;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeFrameworkItem;
import com.velderen.soft.vlearn.ui.knowledge.business.adapter.KnowledgeNewestItem;
import com.velderen.soft.vlearn.ui.knowledge.business.showdetail.FileStatusItem;
import com.velderen.soft.vlearn.ui.knowledge.mycollect.QuestionItem;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateProgressItem;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail.SkillInformationItem;
import com.velderen.soft.vlearn.ui.mine.errornote.ErrorNoteItem;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/***
 * 知识模块接口
 */

public interface KnowledgeApi {
    /**
     * 知识技能：获取个人知识技能信息
     */
    @POST("app/libInformation/getMyLibInformationStat")
    Observable<HttpResult<KnowledgeSkillItem>> getMyLibInformationStat();

    /**
     * 知识技能：获取百科信息
     */
    @POST("app/libInformation/queryInformationList")
    Observable<HttpResult<List<SkillInformationItem>>> getQueryInformationList();

    /**
     * 知识技能：百科（分页）
     */
    @POST("app/libInformation/gridList")
    Observable<HttpResult<HttpPager<KnowledgeItem>>> getKnowledgeList(@Query("type") String type,
                                                                      @Query("params[\"key_name\"]")
                                                                              String searchName,
                                                                      @Query("currentPage") long currentPage,
                                                                      @Query("pageCount") long pageCount);

    /**
     * 百科：百科详情
     */
    @POST("app/libInformation/detail")
    Observable<HttpResult<KnowledgeItem>> getKnowledgeDetail(@Query("id") int id);

    /**
     * 百科：百科技能评测
     */
    @POST("app/libInformation/getSkillAssessment")
    Observable<HttpResult<List<SkillEvaluateProgressItem>>> getSkillAssessment(@Query("id") int id);

    /**
     * 试题练习：个人收藏试题
     */
    @POST("app/myFavoriteAppCtrl/pageQutMyFavoriteList")
    Observable<HttpResult<HttpPager<EvaluateTestItem>>> getCollectQuestion(@Query("currentPage") int currentPage,
                                                                           @Query("pageCount") int pageCount);

    /**
     * 试题练习：查看试题列表
     */
    @Deprecated
    @POST("app/practQuestion/orderList")
    Observable<HttpResult<List<EvaluateTestItem>>> getTestQuestion(@Query("id") int id,
                                                                   @Query("type") int type);

    /**
     * 试题练习：查看试题列表
     */
    @POST("app/practQuestion/orderList")
    Observable<HttpResult<HttpPager<EvaluateTestItem>>> getKnowledgeExerixeList(@Query("id") long id,
                                                                                @Query("type") int type,
                                                                                @Query("attrId") Long attrId,
                                                                                @Query("pageCount") int pageCount);

    /**
     * 知识模块：随机找试题
     */
    @POST("app/practQuestion/randList")
    Observable<HttpResult<HttpPager<EvaluateTestItem>>> getKnowledgeRandom(@Query("id") long id,
                                                                           @Query("type") int type,
                                                                           @Query("attrId") Long attrId,
                                                                           @Query("pageCount") int pageCount);

    /**
     * 知识模块：按照试卷做完的试题找试题
     */
    @POST("app/practQuestion/doList")
    Observable<HttpResult<HttpPager<EvaluateTestItem>>> getKnowledgeExerixeFinish(@Query("id") long id,
                                                                                  @Query("type") int type,
                                                                                  @Query("attrId") Long attrId,
                                                                                  @Query("pageCount") int pageCount);

    /**
     * 知识模块：按照试卷做错的试题找试题
     */
    @POST("app/practQuestion/errorList")
    Observable<HttpResult<HttpPager<EvaluateTestItem>>> getKnowledgeExerixeError(@Query("id") long id,
                                                                                 @Query("type") int type,
                                                                                 @Query("attrId") Long attrId,
                                                                                 @Query("pageCount") int pageCount);

    /**
     * 知识模块：按照试卷未做的试题找试题
     */
    @POST("app/practQuestion/unDoList")
    Observable<HttpResult<HttpPager<EvaluateTestItem>>> getKnowledgeExerixeUnFinish(@Query("id") long id,
                                                                                    @Query("type") int type,
                                                                                    @Query("attrId") Long attrId,
                                                                                    @Query("pageCount") int pageCount);

    /**
     * 知识模块：获取试题标签
     */
    @POST("app/practQuestion/attrList")
    Observable<HttpResult<List<LabelBean>>> getLabelList(@Query("id") long id,
                                                         @Query("type") int type);

    /**
     * 知识模块：保存试题答题记录
     */
    @POST("app/practQuestion/addPract")
    Observable<HttpResult> addPract(@Query("isRight") int isRight,
                                    @Query("questionId") Long questionId,
                                    @Query("rightKey") String rightKey,
                                    @Query("userAnswer") String userAnswer);

    /**
     * 试题练习：获取错题列表
     */
    @POST("app/practQuestion/pageErrorQutList")
    Observable<HttpResult<List<EvaluateTestItem>>> getErrorQutList(@Query("id") long id);


    /**
     * 试题练习：获取错题本列表
     */
    @POST("app/practQuestion/getWrongQutList")
    Observable<HttpResult<List<ErrorNoteItem>>> getWrongQutList();

    /**
     * 试题练习：获取收藏试题列表
     */
    @POST("app/myFavoriteAppCtrl/pageQutMyFavoriteList")
    Observable<HttpResult<HttpPager<QuestionItem>>> getCollectQuestions(@Query("currentPage") int currentPage,
                                                                        @Query("pageCount") int pageCount);

    /**
     * 获取个人收藏的试题列表
     */
    @POST("app/myFavoriteAppCtrl/queryQutMyFavoriteList")
    Observable<HttpResult<List<EvaluateTestItem>>> getQueryMyFavoriteList();

    /**
     * 关注接口
     */
    @POST("app/libInformation/setMyFollow")
    Observable<HttpResult> setMyFollow(@Query("libId") int libId);

	/**
	 * 个人最新关注
	 */
	@POST("app/libInformation/getMyFollowDynamicList")
	Observable<HttpResult<List<KnowledgeNewestItem>>> getFollowDynamicList();

	/**
	 * 个人新增关注数
	 */
	@POST("app/libInformation/getMyFollowDynamicCount")
	Observable<HttpResult<FollowDynamic>> getFollowDynamicCount();

    /**
     * 获取学习资料的顺序查看信息
     */
    @POST("app/libMaterial/gridList")
    Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> getNewestFollow(@Query("id") long id,
                                                                           @Query("type") int type,
                                                                           @Query("currentPage") long currentPage,
                                                                           @Query("pageCount") long pageCount);

    /**
     * 知识模块-知识拓扑
     */
    @POST("web/libStru/struList")
    Observable<HttpResult<List<KnowledgeFrameworkItem>>> getFrameworkList(@Query("id") int id,
                                                                          @Query("type") int type);

    /**
     * 个人收藏列表
     */
    @POST("app/myFavoriteAppCtrl/pageLibMyFavoriteList")
    Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> getMyFavoriteList(@Query("currentPage") int currentPage,
                                                                             @Query("pageCount") int pageCount);

    /**
     * 搜索结果列表
     */
    @FormUrlEncoded
    @POST("app/libMaterial/pageLibMaterialByKeyName")
    Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> getSearchResultList(
            @Query("currentPage") int currentPage,
            @Query("pageCount") int pageCount,
            @Field("keyName") String keyName);


    /**
     * Form-encoded overload of getSearchResultList: every map entry goes into the request body, so
     * paging values travel there too, whereas the other overload sends currentPage and pageCount
     * in the URL and only keyName in the body. For example, {keyName=pump, currentPage=1,
     * pageCount=10} posts keyName=pump&currentPage=1&pageCount=10, with each value sent in its
     * toString form. Retrofit rejects a null map, key or value with IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("app/libMaterial/pageLibMaterialByKeyName")
    Observable<HttpResult<HttpPager<KnowledgeNewestItem>>> getSearchResultList(@FieldMap Map<String, Object> options);
	/**
	 * web端查看接口
	 * 知识模块-知识拓扑
	 */
	@POST("web/libStru/struList")
	Observable<HttpResult<List<KnowledgeFrameworkItem.FrameworkType>>> getDiagramsDetail(@Query("id") int id,
	                                                               @Query("type") int type);

	/**
	 * 设置学习资料查看状态
	 */
	@POST("app/trainRecordAppCtrl/doTrainRead")
	Observable<HttpResult> setTrainRead(@Query("chapterId") Long chapterId,
	                                                         @Query("materialId") Long materialId,
	                                                         @Query("topicsId") Long topicsId);

	/**
	 * 获取学习资料是否收藏的状态
	 */
	@POST("app/myFavoriteAppCtrl/isMyFavorite")
	Observable<HttpResult> isMyFavorite(@Query("id") Long materialId,
	                                                         @Query("type") Integer type);

	/**
	 * 设置学习资料是否收藏的状态
	 */
	@POST("app/myFavoriteAppCtrl/addMyFavorite")
	Observable<HttpResult> addMyFavorite(@Query("id") Long materialId,
	                                                          @Query("type") int type);

	/**
	 * 最新关注
	 */
	@POST("app/libMaterial/queryLatestList")
	Observable<HttpResult<List<RecommendItemBean>>> getLatesList();
	/**
	 * 最火关注
	 */
	@POST("app/libMaterial/queryHotList")
	Observable<HttpResult<List<RecommendItemBean>>> getHotList();
	/**
	 * 推荐关注
	 */
	@POST("app/libMaterial/queryRecommedList")
	Observable<HttpResult<List<RecommendItemBean>>> getRecommedList();

	/**
	 * 增加点赞
	 */
	@POST("app/libMaterialLikeAppCtrl/addMyMaterialLike")
	Observable<HttpResult> addMyMaterialLike(@Query("id") Long id);

	/**
	 * 获取学习资料状态
	 */
	@POST("app/libMaterial/getLibMaterialStatus")
	Observable<HttpResult<FileStatusItem>> getMaterialStatus(@Query("id") Long id);
}
