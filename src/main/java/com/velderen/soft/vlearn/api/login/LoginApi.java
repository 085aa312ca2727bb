/*
 * Retrofit service interface for account operations: password, face and WeChat login, WeChat
 * binding and unbinding, logout, password change, update-info lookup and QR-code fetch. Each
 * method returns an RxJava Observable of HttpResult, and the request is sent only once that
 * Observable is subscribed. Methods marked @FormUrlEncoded send their @Field values as a form
 * body. Retrofit rejects that annotation on a method with no @Field, so the parameterless POSTs go
 * without it.
 */
package com.velderen.soft.vlearn.api.login;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.wellavia.apkandpatch.http.UpdateAppInfoVo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginApi {

    /**
     * 登录接口.
     */
    @FormUrlEncoded
    @POST("app/account/login")
    Observable<HttpResult<UserLoginInfo>> login(@Field("loginName") String loginName, @Field("passWord") String passWord);

    /**
     * 人脸登录
     *
     * @param loginName
     * @return
     */
    @FormUrlEncoded
    @POST("app/account/faceLogin")
    Observable<HttpResult<UserLoginInfo>> loginByFace(@Field("loginName") String loginName);

    /**
     * 微信登录
     * @param openId
     * @return
     */
    @FormUrlEncoded
    @POST("app/account/weixinLogin")
    Observable<HttpResult<UserLoginInfo>> loginByWechat(@Field("openId") String openId);

    /**
     * 绑定微信
     * @param openId
     * @return
     */
    @FormUrlEncoded
    @POST("app/userAppCtrl/userBindWeixin")
    Observable<HttpResult> bindWechat(@Field("openId") String openId);

    /**
     * 解除微信绑定
     * @return
     */
    @POST("app/userAppCtrl/userUntieWeixin")
    Observable<HttpResult> unbindWechat();

    /**
     * 退出登录.
     */
    @POST("app/account/logout")
    Observable<HttpResult> logout();

    /**
     * 修改密码
     * @param oldPwd
     * @param pwd
     * @param relPwd
     * @return
     */
    @FormUrlEncoded
    @POST("app/account/editPassWord")
    Observable<HttpResult> modifyPassword(@Field("oldPwd") String oldPwd, @Field("pwd") String pwd, @Field("relPwd") String relPwd);

    /**
     * The only GET here, and its path lacks the app/ prefix the other endpoints share; the reply
     * carries an UpdateAppInfoVo.
     */
    @GET("appVersionJsonCtrl/getVersion")
    Observable<HttpResult<UpdateAppInfoVo>> getUpdateInfo();

    /**
     * 获取二维码
     * @return
     */
    @POST("h5/downloadH5Ctrl/downQrcode")
    Observable<HttpResult<QRCodeResult>> getQRcode();

}
