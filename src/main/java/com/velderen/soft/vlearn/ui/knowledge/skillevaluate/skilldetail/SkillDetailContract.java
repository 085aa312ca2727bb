/*
 * Pairs a presenter that requests skill evaluation items by id with a view that receives the
 * loaded list, so the fragment and presenter depend only on these two interfaces.
 */
package com.velderen.soft.vlearn.ui.knowledge.skillevaluate.skilldetail;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;
import com.velderen.soft.vlearn.ui.knowledge.skillevaluate.SkillEvaluateProgressItem;

import java.util.List;

public interface SkillDetailContract {
    interface Presenter extends BasePresenter<View> {
        void getSkillList(int id);
    }

    interface View extends BaseView {
        void showData(List<SkillEvaluateProgressItem> list);
    }
}
