/*
 * Empty view and presenter contracts for the record face screen, tied together through
 * BasePresenter's View type.
 */
package com.velderen.soft.vlearn.ui.face.upload;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface RecordFaceContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
