/*
 * Declares both sides of the face screen's MVP pair. The presenter reports a face registration
 * state to the server, and the view shows whether that report succeeded or failed.
 */
package com.velderen.soft.vlearn.ui.face.verify;

import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface VerifyFaceContract {
    interface View extends BaseView {
        void showRegFaceResult(HttpResult result, int state);

        void showRegFaceFail();
    }


    interface Presenter extends BasePresenter<View> {
        /**
         * 注册人脸
         */
        void regFaceSuccess(int state);
    }
}
