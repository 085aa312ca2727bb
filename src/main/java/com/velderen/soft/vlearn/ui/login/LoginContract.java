/*
 * Ties the login screen to its presenter: the presenter runs password, face and WeChat logins and
 * WeChat binding, and reports back through the view's callbacks.
 */
package com.velderen.soft.vlearn.ui.login;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface LoginContract {

    interface View extends BaseView {
        void onLoginResult(boolean isSucceed, String msg);

        void showBindWechatResult(HttpResult httpResult);

        void bindWechatTip();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * As LoginFragment computes it, isInit is true when the package name equals the name
         * returned by BaseApplication.getCurProcessName.
         */
        void login(boolean isInit, String loginName, String loginTwd);

        void login(String loginName, String loginTwd);

        void loginByFace(boolean isInit,String mobile);
        void loginByWechat(boolean isInit,String openId);
        void bindWechat(String openId);
    }
}
