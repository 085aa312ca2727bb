/*
 * Declares the view and presenter pair for the exam result screens. The presenter takes a record
 * id plus an integer selector to add a favourite, query favourite state or load exam results. The
 * view declares the matching callbacks, each with a success flag and a message.
 */
package com.velderen.soft.vlearn.ui.test.result.contract;

import com.velderen.soft.vlearn.api.evaluation.ExamResultBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

public interface EvaluateResultContract {

    interface View extends BaseView {

        void setMyFavorite(boolean isSuccess, String message);

        /**
         * 查看我的收藏试题
         */
        void setIsMyFavorite(boolean isSuccess, String result, boolean isMyFavorite);

        void setExamResult(boolean isSuccess, String result, ExamResultBean recordBean);
    }

    interface Presenter extends BasePresenter<View> {

        /* 添加我的收藏试题 */
        void addMyFavorite(Long recordId, Integer myFavoriteSet);

        /* 查看我的收藏试题 */
        void isMyFavorite(Long recordId, Integer myFavoriteSet);

        void lookExamResult(Long recordId, Integer quesNumber);

    }
}
