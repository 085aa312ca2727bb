/*
 * Defines the paged question-collection exchange. The presenter's getQuestions(isRefresh) loads a
 * page, and the view's showList receives it with the same flag to decide whether to replace or
 * append.
 */
package com.velderen.soft.vlearn.ui.knowledge.mycollect;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public interface QuestionCollectContract {
    interface Presenter extends BasePresenter<View>{
        void getQuestions(boolean isRefresh);
    }

    interface View extends RefreshView{
        void showList(List<QuestionItem> data, boolean isRefresh);
    }
}
