/*
 * Sends a password change to the server through the injected LoginApi and passes the result to the
 * view. Both passwords are MD5-hashed and upper-cased before sending. Success or failure is
 * reported through showSubmitResult from the subscriber's callbacks.
 */
package com.velderen.soft.vlearn.ui.setting.modifypass;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.login.LoginApi;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;
import com.velderen.soft.vlearn.common.utils.MD5Utils;

import javax.inject.Inject;

public class ModifyPassPresenter extends RxPresenter<ModifyPassContract.View>
		implements ModifyPassContract.Presenter {
	private LoginApi mLoginApi;

	@Inject
	public ModifyPassPresenter(LoginApi loginApi) {
		mLoginApi = loginApi;
	}

	@Override
	public void submitChange(String oldPass, String newPass) {
		// Both values are hashed the same way, so old and new are sent in the same format.
		String passOld = MD5Utils.getMD5(oldPass).toUpperCase();
		String passNew = MD5Utils.getMD5(newPass).toUpperCase();
		// The new hash is passed twice, filling both the new-password and confirm arguments of
		// modifyPassword.
		mLoginApi
			.modifyPassword(passOld, passNew, passNew)
			.compose(RxUtil.rxHttpSchedulerHelper())
			.subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
				@Override
				public void onSucceed(HttpResult result) {
					ModifyPassPresenter.this.mView.showSubmitResult(true, "修改密码成功");
				}

				@Override
				public void onFailed(Throwable throwable) {
					// The view receives the throwable's message as the failure detail.
					ModifyPassPresenter.this.mView.showSubmitResult(false, throwable.getMessage());
				}
			});
	}

}
