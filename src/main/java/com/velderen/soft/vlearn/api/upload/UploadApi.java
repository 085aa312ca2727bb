/*
 * Declares multipart upload endpoints: two picture uploads that share one path and a
 * knowledge-file upload that answers with a Long. The file travels as a MultipartBody.Part the
 * caller builds, while the int arguments go in the URL query.
 */
package com.velderen.soft.vlearn.api.upload;

import com.velderen.soft.httplibrary.bean.HttpResult;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import rx.Observable;

public interface UploadApi {

    // 上传图片
    @Multipart
    @POST("picServerCtrl/uploadPicture")
    @Streaming
    Observable<HttpResult<ImageUploadItem>> uploadPicture(@Query("body") int body,
                                                          @Query("type") int type,
                                                          @Part MultipartBody.Part file
    );

    @Multipart
    @POST("picServerCtrl/uploadPicture")
    Observable<HttpResult<ImageUploadItem>> uploadPicture(@Query("body") int body, @Part MultipartBody.Part file);

    // 上传知识库文件
    @POST("app/libMaterial/addMaterialImp")
    @Streaming
    @Multipart
    Observable<HttpResult<Long>> uploadKnowledgeFile(@Part MultipartBody.Part file);
}
