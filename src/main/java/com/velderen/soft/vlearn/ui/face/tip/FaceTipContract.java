/*
 * Pairs the face tip screen's view and presenter types; both only extend the base MVP interfaces
 * and declare nothing more.
 */
package com.velderen.soft.vlearn.ui.face.tip;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

/**
 * @说明 人脸识别提示界面契约类
 **/

public interface FaceTipContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
