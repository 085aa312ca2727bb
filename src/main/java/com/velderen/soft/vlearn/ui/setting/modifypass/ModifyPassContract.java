/*
 * Pairs the change-password screen with its presenter: the view submits the old and new passwords
 * through submitChange, and the presenter reports the outcome back through showSubmitResult.
 */
package com.velderen.soft.vlearn.ui.setting.modifypass;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

/**
 * 描述：修改密码契约类
 */

public interface ModifyPassContract {
    interface View extends BaseView{
        void showSubmitResult(boolean isSucceed, String message);
    }
    interface Presenter extends BasePresenter<View>{
        void submitChange(String oldPass, String newPass);
    }
}
