/*
 * Declares the view and presenter contract for the exercise detail screen: the presenter loads a
 * page of exercise items, records each practice answer and adds favorites, and the view receives
 * the loaded list and the favorite result.
 */
package com.velderen.soft.vlearn.ui.test.execrise;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.test.evaluate.adapter.EvaluateTestItem;

import java.util.List;

public interface ExerciseDetailContract {
    interface View extends BaseView {

        void setList(List<EvaluateTestItem> mList);

        void isCollectSuccess(boolean isCollect);
    }

    interface Presenter extends BasePresenter<View> {
        void getExerciseList(long lib_id, int type,Long mAttrId, int page,String exerciseType);

        /**
         * The fragment passes isTrue as 1 for a correct answer and 0 otherwise, along with the
         * item id and both answer strings.
         */
        void addPract(int isTrue, Long id, String answer,String answers);

        void addMyFavorite(Long id);
    }
}
