/*
 * Gives the HTTP library a way to log in again. autoLogin replays the stored login name and
 * password through the injected LoginApi, and onAutoLoginFailed sends the user to the login screen
 * when that attempt fails.
 */
package com.velderen.soft.vlearn.common.base.http;

import com.velderen.soft.httplibrary.IHttpOperator;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.common.base.BaseApplication;
import com.velderen.soft.vlearn.common.utils.MD5Utils;
import com.velderen.soft.vlearn.model.fake.FakeDB;
import com.velderen.soft.vlearn.ui.login.LoginActivity;

import javax.inject.Inject;

import rx.Observable;

public class ReLoginOperator implements IHttpOperator<UserLoginInfo> {

    private LoginApi mLoginApi;

    @Inject
    public ReLoginOperator(LoginApi loginApi) {
        mLoginApi = loginApi;
    }

    @Override
    public Observable<HttpResult<UserLoginInfo>> autoLogin() {
        String loginName = FakeDB.getInstance().getFromDB("loginName");
        String password = FakeDB.getInstance().getFromDB("password");
        // The login call receives the MD5 of the stored password, uppercased, so FakeDB must hold
        // the unhashed password under the key "password".
        String md5Pass = MD5Utils.getMD5(password).toUpperCase();
        return mLoginApi.login(loginName, md5Pass);
    }

    @Override
    public void onAutoLoginFailed() {
        // Launches LoginActivity from the application object rather than from an Activity.
        BaseApplication.getApp().startActivity(LoginActivity.getIntent(BaseApplication.getApp()));
    }
}
