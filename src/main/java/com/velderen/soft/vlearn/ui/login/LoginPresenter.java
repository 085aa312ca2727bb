/*
 * Drives the login screen for three sign-in routes: account and password, face login by login
 * name, and WeChat login by open id. On success each route stores the returned user in
 * mLoginManager, copies the image, file and video server addresses into AppConstants, and sets
 * TimeUtil.timeToServer from the server's login time. The routes that take isInit then go on to
 * setUserInfoAndConnect, which refreshes the IM user cache and contacts and requests an IM token;
 * connectToIM uses that token only when isInit is true. Login outcomes reach the view through
 * onLoginResult, and the login and bind subscriptions are registered with addSubscrebe.
 */
package com.velderen.soft.vlearn.ui.login;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpSubscribe;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.api.login.UserLoginInfo;
import com.velderen.soft.vlearn.api.message.MessageApi;
import com.velderen.soft.vlearn.api.rongim.RongIMToken;
import com.velderen.soft.vlearn.common.base.config.AppConstants;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.base.message.IMContactSetting;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.Logger;
import com.velderen.soft.vlearn.common.utils.MD5Utils;
import com.velderen.soft.vlearn.common.utils.TimeUtil;
import com.velderen.soft.vlearn.common.widget.dialog.ToastUtil;
import com.velderen.soft.vlearn.model.GetContactsModel;
import com.velderen.soft.vlearn.model.message.DaoSession;
import com.velderen.soft.vlearn.model.message.IMDB;
import com.velderen.soft.vlearn.model.user.UserLoginManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class LoginPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter {

    /**
     * These four collaborators are set only by the injected constructor and are never reassigned,
     * so every request in this presenter uses the same instances.
     */
    private LoginApi mLoginApi;
    private UserLoginManager mLoginManager;
    private MessageApi mMessageApi;
    private DaoSession mDaoSession;
    /**
     * LoginPresenter_Factory calls this constructor, passing one value from each of its providers.
     */
    @Inject
    public LoginPresenter(LoginApi loginApi, UserLoginManager loginManager,
                          MessageApi messageApi,DaoSession daoSession) {
        this.mLoginApi = loginApi;
        this.mLoginManager = loginManager;
        this.mMessageApi = messageApi;
        this.mDaoSession = daoSession;
    }

    @Override
    public void login(String userName, String password) {
        // The server receives the upper-cased MD5 string of the password rather than the typed
        // text; the isInit overload below hashes the password the same way.
        String md5Pass = MD5Utils.getMD5(password).toUpperCase();
        Subscription subscription =
                mLoginApi.login(userName,md5Pass)
                .compose(RxUtil.<HttpResult<UserLoginInfo>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView) {

                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> response) {
                        // setCurrentLoginUser runs before the null check, so it also receives a
                        // null result; the check below guards only the server addresses and the
                        // clock offset.
                        mLoginManager.setCurrentLoginUser(response.getResult());
                        if (response.getResult()!=null) {
                            UserLoginInfo loginInfo = response.getResult();
                            AppConstants.IMAGE_SERVER = loginInfo.getImageServer();
                            AppConstants.FILE_SERVER = loginInfo.getFileServer();
                            AppConstants.VIDEO_SERVER = loginInfo.getRed5Server();
                            if (loginInfo.getLoginTime()!=null) {
                                // The offset is local time minus the server's login time. For
                                // example, a local clock of 1,000,500 and a login time of
                                // 1,000,000 give 500, and a negative value means the device is
                                // behind. This overload reads System.currentTimeMillis, while the
                                // others use TimeUtil.getCurrentTimeInMillis.
                                TimeUtil.timeToServer = System.currentTimeMillis() - loginInfo.getLoginTime();
                            }
                        }
                        // This overload never calls setUserInfoAndConnect, so no contacts are
                        // refreshed and no IM token is requested.
                        mView.onLoginResult(true,"登录成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {

                        // If the throwable has no message, a fixed text is sent instead, so
                        // onLoginResult never gets a null message from this callback.
                        if (e.getMessage()!=null) {
                            mView.onLoginResult(false, e.getMessage());
                        }else{
                            mView.onLoginResult(false, "登录失败");
                        }

                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void loginByFace(final boolean isInit, String loginName) {
        addSubscrebe(
                mLoginApi.loginByFace(loginName)
                .compose(RxUtil.<HttpResult<UserLoginInfo>>rxSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView) {

                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> response) {
                        mLoginManager.setCurrentLoginUser(response.getResult());
                        if (response.getResult()!=null) {
                            UserLoginInfo loginInfo = response.getResult();
                            AppConstants.IMAGE_SERVER = loginInfo.getImageServer();
                            AppConstants.FILE_SERVER = loginInfo.getFileServer();
                            AppConstants.VIDEO_SERVER = loginInfo.getRed5Server();
                            if (loginInfo.getLoginTime()!=null) {
                                TimeUtil.timeToServer = TimeUtil.getCurrentTimeInMillis() - loginInfo.getLoginTime();
                            }
                        }
                        // This runs before onLoginResult. With a null result it returns at once,
                        // so the view is still told of success but no IM work starts.
                        setUserInfoAndConnect(response.getResult(), isInit);
                        mView.onLoginResult(true,"登录成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage()!=null) {
                            mView.onLoginResult(false, e.getMessage());
                        }else{
                            mView.onLoginResult(false, "登录失败");
                        }
                    }
                }));
    }

    @Override
    public void loginByWechat(final boolean isInit, String openId) {
        // This route shows the loading dialog here and dismisses it first thing in both Action1
        // callbacks, on success and on error.
        mView.showLoadingDialog("登录中");

        Observable<HttpResult<UserLoginInfo>> observable = mLoginApi.loginByWechat(openId);
        Subscription subscription = observable.compose(RxUtil.<HttpResult<UserLoginInfo>>rxSchedulerHelper())
                .subscribe(new Action1<HttpResult<UserLoginInfo>>() {
                    @Override
                    public void call(HttpResult<UserLoginInfo> response) {
                        mView.dismissLoadingDialog();
                        // Success is read from the response's own flag. When the flag is false,
                        // nothing is stored and the code picks between the bind prompt and a
                        // toast.
                        if (response.getSuccess()) {
                            mLoginManager.setCurrentLoginUser(response.getResult());
                            if (response.getResult() != null) {
                                UserLoginInfo loginInfo = response.getResult();
                                AppConstants.IMAGE_SERVER = loginInfo.getImageServer();
                                AppConstants.FILE_SERVER = loginInfo.getFileServer();
                                AppConstants.VIDEO_SERVER = loginInfo.getRed5Server();
                                if (loginInfo.getLoginTime() != null) {
                                    TimeUtil.timeToServer = TimeUtil.getCurrentTimeInMillis() - loginInfo.getLoginTime();
                                }
                            }
                            setUserInfoAndConnect(response.getResult(), isInit);
                            mView.onLoginResult(true, "登录成功");
                        } else {
                            // Code 111 leads to the view's WeChat-binding prompt. Any other
                            // failure code shows the server's message as a toast, and
                            // onLoginResult is not called.
                            if (response.getCode() == 111) {
                                mView.bindWechatTip();
                            }else{
                                ToastUtil.showLongToast(response.getMsg());
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors on this route only show a fixed toast, so the view never gets
                        // onLoginResult(false, …) from here.
                        ToastUtil.showLongToast("登录失败");
                        mView.dismissLoadingDialog();
                    }
                });
        addSubscrebe(subscription);
    }



    @Override
    public void bindWechat(String openId) {
        // The whole HttpResult goes to showBindWechatResult, so the view itself must judge
        // success. Only errors that reach onFailed become toasts here.
        addSubscrebe(mLoginApi.bindWechat(openId)
                .compose(RxUtil.<HttpResult>rxSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.showBindWechatResult(response);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage()!=null) {
                            ToastUtil.showLongToast(e.getMessage());
                        }else{
                            ToastUtil.showLongToast("绑定失败");
                        }

                    }
                })
        );
    }

    @Override
    public void login(final boolean isInit, String userName, String password) {
        String md5Pass = MD5Utils.getMD5(password).toUpperCase();

        Subscription subscription = mLoginApi.login(userName,md5Pass)
                .compose(RxUtil.<HttpResult<UserLoginInfo>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<UserLoginInfo>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<UserLoginInfo> response) {
                        mLoginManager.setCurrentLoginUser(response.getResult());
                        if (response.getResult()!=null) {
                            UserLoginInfo loginInfo = response.getResult();
                            AppConstants.IMAGE_SERVER = loginInfo.getImageServer();
                            AppConstants.FILE_SERVER = loginInfo.getFileServer();
                            AppConstants.VIDEO_SERVER = loginInfo.getRed5Server();
                            if (loginInfo.getLoginTime()!=null) {
                                TimeUtil.timeToServer = TimeUtil.getCurrentTimeInMillis() - loginInfo.getLoginTime();
                            }
                        }

                        setUserInfoAndConnect(response.getResult(), isInit);

                        mView.onLoginResult(true,"登录成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (e.getMessage()!=null) {
                            mView.onLoginResult(false, e.getMessage());
                        }else{
                            mView.onLoginResult(false, "登录失败");
                        }
                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * A null user makes this method return before touching the IM cache, contacts or token.
     */
    private void setUserInfoAndConnect(UserLoginInfo info,boolean isInit) {
        if (info == null) {
            return;
        }
        // The numeric id is turned into text to serve as the IM user id. The portrait comes from
        // IMContactSetting.getPortraits, built from the id, name and picture URL.
        RongIM.getInstance().refreshUserInfoCache(
                new UserInfo(info.getId() + "", info.getName(),
                        IMContactSetting.getPortraits(info.getId(), info.getName(), info.getPicUrl())));
        // Contacts are refreshed and an IMContactSetting is built before the token request starts,
        // all on the thread that called this method.
        new GetContactsModel(mMessageApi, mDaoSession).update();
        new IMContactSetting(mMessageApi,mDaoSession);
        // isInit is passed on so that connectToIM can decide later whether to connect.
        getToken(isInit);
    }

    private void getToken(boolean isInit) {
        // This subscription is not passed to addSubscrebe, unlike the login requests.
        Subscription subscription =  mMessageApi.getToken()
                .compose(RxUtil.<HttpResult<RongIMToken>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<RongIMToken>>() {
                    @Override
                    public void onSucceed(HttpResult<RongIMToken> response) {
                        // The token is saved through IMDB before connectToIM is called, so it is
                        // stored even when isInit is false and no connection is made.
                        if (response.getSuccess()) {
                            IMDB.saveToken(response.getResult().getToken());
                            connectToIM(isInit,response.getResult().getToken());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Token failures are only logged and never reach the view.
                        Logger.e("LoginPresenter",e.getMessage(),e);
                    }
                });
    }

    private void connectToIM(boolean isInit,String token) {
        // When isInit is false this method does nothing, so the saved token stays unused until
        // some other caller connects.
        if (isInit) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    // All three connect callbacks only log; none of them informs the view or
                    // retries.
                    Logger.e("loginPresenter", "Connect Token不正确！");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Logger.i("LoginPresenter", userid);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.e("LoginPresenter", errorCode.toString());
                }
            });
        }
    }
}
