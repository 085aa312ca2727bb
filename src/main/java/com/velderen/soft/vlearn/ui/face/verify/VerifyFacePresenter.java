/*
 * Reports a face capture state to the server through FaceApi and passes the answer back to the
 * view. regFaceSuccess subscribes with a loading subscriber registered through addSubscrebe.
 * Success forwards the HttpResult with the same state to showRegFaceResult; failure calls
 * showRegFaceFail.
 */
package com.velderen.soft.vlearn.ui.face.verify;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.RxUtil;
import com.velderen.soft.vlearn.api.face.FaceApi;
import com.velderen.soft.vlearn.common.base.http.LoadingHttpSubscribe;
import com.velderen.soft.vlearn.common.mvp.RxPresenter;

import javax.inject.Inject;

public class VerifyFacePresenter extends RxPresenter<VerifyFaceContract.View> implements
        VerifyFaceContract.Presenter {
    private final FaceApi faceApi;

    @Inject
    public VerifyFacePresenter(FaceApi faceApi) {
        this.faceApi = faceApi;
    }

    @Override
    public void regFaceSuccess(final int state) {
        // state is final so both callbacks can echo it; the fragment sends 1 after a successful
        // enroll and 0 on the register-mode error path.
        addSubscrebe(faceApi.verifyFaceSuccess(state).compose(RxUtil.rxSchedulerHelper()).subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
            @Override
            public void onSucceed(HttpResult httpResult) {
                mView.showRegFaceResult(httpResult, state);
            }

            @Override
            public void onFailed(Throwable e) {
                mView.showRegFaceFail();
            }
        }));
    }
}
