/*
 * Tells the server that a face check passed by posting isFace as a form field; the Observable
 * yields an untyped HttpResult.
 */
package com.velderen.soft.vlearn.api.face;

import com.velderen.soft.httplibrary.bean.HttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface FaceApi {

	/**
	 * 人脸验证通过后与服务端发生交互
	 */
	@FormUrlEncoded
	@POST("app/userAppCtrl/updateIsFaceEntry")
	Observable<HttpResult> verifyFaceSuccess(@Field("isFace") int isFace);
}
