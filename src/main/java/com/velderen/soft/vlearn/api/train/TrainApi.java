/*
 * Declares the Retrofit endpoints for training topics, chapters, attendance, records and
 * knowledge-library catalogs. Retrofit generates the implementation, and each method returns an
 * RxJava 1 Observable of HttpResult, so a request is only sent when a caller subscribes. Paths are
 * relative to the Retrofit instance's base URL, and every method is a POST. Most methods send
 * their arguments as URL query parameters with an empty body, while the two upload methods
 * form-encode a single jsonStr field into the body. Paged lists wrap their items in HttpPager and
 * take currentPage and pageCount.
 */
package com.velderen.soft.vlearn.api.train;

import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromcatalog.CatalogItem;
import com.velderen.soft.vlearn.ui.train.addkfromknowledge.fromfile.CatalogFileItem;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.PushTrainOfflineDetailItem;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.QrcodeItem;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.offline.TrainStageItem;
import com.velderen.soft.vlearn.ui.train.pushtraindetail.online.TrainPushDetailItem;
import com.velderen.soft.vlearn.ui.train.stationtraindetail.StationTrainDetailItem;
import com.velderen.soft.vlearn.ui.train.traindetail.adapter.TrainDetailItem;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TrainApi {

    /**
     * Uses the same path and the same single jsonStr field as uploadOnlineTrain, so the two
     * produce identical requests; the offline and online cases differ only in the JSON string the
     * caller builds.
     */
    @FormUrlEncoded
    @POST("app/trainTopicsAppCtrl/addTrainTopicsAndChapter")
    Observable<HttpResult> uploadOfflineTrain(@Field("jsonStr") String jsonStr);

    @FormUrlEncoded
    @POST("app/trainTopicsAppCtrl/addTrainTopicsAndChapter")
    Observable<HttpResult> uploadOnlineTrain(@Field("jsonStr") String jsonStr);

    /**
     * The Long id is boxed, and Retrofit leaves a query parameter out of the URL when its value is
     * null, while primitive int parameters elsewhere are always sent.
     */
    @POST("app/trainTopicsAppCtrl/getTrainMatrix")
    Observable<HttpResult<QrcodeItem>> getTrainMatrix(@Query("id") Long trainId);

    @POST("app/trainChapterAppCtrl/getTrainChapterList")
    Observable<HttpResult<List<TrainDetailItem>>> getTrainChapterList(@Query("id") Long trainId, @Query("type") int type);

    /**
     * Adds userId to the getTrainChapterList query and calls the manage variant of the chapter
     * list path.
     */
    @POST("app/trainChapterAppCtrl/getManageTrainChapterList")
    Observable<HttpResult<List<TrainDetailItem>>> getPushTrainChapterList(
                                                            @Query("id") Long trainId,
                                                            @Query("userId") Long userId,
                                                            @Query("type") int type);

    @POST("app/trainTopicsAppCtrl/getManageUnderTrainTopics")
    Observable<HttpResult<StationTrainDetailItem>> getTrainTopicOfUserId(@Query("id") Long trainId,
                                                                         @Query("userId") Long userId);

    @POST("app/trainTopicsAppCtrl/getManageTrainTopics")
    Observable<HttpResult<StationTrainDetailItem>> getManageTrainTopics(@Query("id") Long trainId);

    @POST("app/trainTopicsAppCtrl/getTrainTopics")
    Observable<HttpResult<StationTrainDetailItem>> getStationTrainDetail(@Query("id") Long trainId,
                                                                          @Query("type") int type);

    /**
     * Latitude and longitude are written into the query in their Java string form, next to the
     * topic id and the uniSign code.
     */
    @POST("app/trainAttendAppCtrl/doTrainAttend")
    Observable<HttpResult> setSignOn(@Query("lat") double latitude,
                                     @Query("lon") double longitude,
                                     @Query("topicsId") Long trainId,
                                     @Query("uniSign") String code);

    @POST("app/trainRecordAppCtrl/doStartTrain")
    Observable<HttpResult> startTrain(@Query("topicsId") Long trainId);

    /**
     * The Java parameter pushTrainId goes out as chapterId and trainId as topicsId.
     */
    @POST("app/trainRecordAppCtrl/getTrainAttendList")
    Observable<HttpResult<List<PushTrainOfflineDetailItem>>> getTrainAttendList(@Query("chapterId") Long pushTrainId,
                                                                                @Query("topicsId") Long trainId,
                                                                                @Query("type") int type);

    @POST("app/trainRecordAppCtrl/getTrainRecordList")
    Observable<HttpResult<List<TrainPushDetailItem>>> getPushTrainDetailList(@Query("topicsId") Long trainId,
                                                                             @Query("type") int type);

    /**
     * Yields a map from String keys to Integer counts for the given user; the keys are whatever
     * the server sends.
     */
    @POST("app/trainTopicsAppCtrl/getTrainTopicsStat")
    Observable<HttpResult<HashMap<String, Integer>>> getTrainStaff(@Query("userId") Long userId);

    /**
     * Differs from getMyTrainList by the extra userId parameter and its path; the page arguments
     * come after status, type and userId.
     */
    @POST("app/trainTopicsAppCtrl/getTrainTopicsList")
    Observable<HttpResult<HttpPager<MyTrainBean>>> getTrainStaffList(@Query("status") int status, @Query("type") int type,
                                                            @Query("userId") Long userId,
                                                            @Query("currentPage") int currentPage,
                                                            @Query("pageCount") int pageCount);

    @POST("app/trainTopicsAppCtrl/getMyTrainList")
    Observable<HttpResult<HttpPager<MyTrainBean>>> getMyTrainList(@Query("status") int status, @Query("type") int type,
                                                                  @Query("currentPage") int currentPage,
                                                                  @Query("pageCount") int pageCount);

    @POST("app/trainTopicsAppCtrl/getMyPostTrainList")
    Observable<HttpResult<List<MyTrainBean>>> getPostTrainList(@Query("status") int status, @Query("type") int type);

    /**
     * Takes the page arguments first and status and type last, the reverse of getMyTrainList, so
     * callers must keep this order.
     */
    @POST("app/trainTopicsAppCtrl/getAllTrainList")
    Observable<HttpResult<HttpPager<ArrangeTrainBean>>> getArrangeTrainList(@Query("currentPage") int currentPage,
                                                           @Query("pageCount") int pageCount,
                                                           @Query("status") int status,
                                                           @Query("type") int type);
    @POST("app/trainChapterAppCtrl/getTrainStageList")
    Observable<HttpResult<List<TrainStageItem>>> getTrainStageList(@Query("topicsId") Long trainId);

    /**
     * All ids travel in one string query parameter, so joining them into that string is the
     * caller's job.
     */
    @POST("app/libMaterial/doneMaterial")
    Observable<HttpResult<List<SortResult>>> sortFiles(@Query("ids") String ids);

    /**
     * Sends the material id together with the target catalog's id as struId and its name as
     * struName.
     */
    @POST("app/libMaterial/updateMaterialStru")
    Observable<HttpResult<ModifyCatalogResult>> modifyFileCatalog(@Query("id") Long id,
                                                                  @Query("struId") Long catalogId,
                                                                  @Query("struName") String catalogName);

    @POST("app/trainTopicsAppCtrl/struList")
    Observable<HttpResult<List<CatalogFileItem>>> getFileList(@Query("id") Long catalogId);

    /**
     * Shares its path with getCatalogList; this one adds the keyword as libName, while
     * getCatalogList leaves that parameter out entirely.
     */
    @POST("app/trainTopicsAppCtrl/libPageList")
    Observable<HttpResult<HttpPager<CatalogItem>>> getCatalogWithKeyWord(@Query("currentPage") int currentPage,
                                                            @Query("pageCount") int pageCount,
                                                            @Query("libName") String keyWord);

    @POST("app/trainTopicsAppCtrl/libPageList")
    Observable<HttpResult<HttpPager<CatalogItem>>> getCatalogList(@Query("currentPage") int currentPage,
                                                                  @Query("pageCount") int pageCount);
}
