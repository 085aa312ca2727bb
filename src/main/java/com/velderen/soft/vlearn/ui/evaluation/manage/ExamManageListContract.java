/*
 * Pairs the exam management list view, which takes pages of ExamMangeBean and inherits its refresh
 * behaviour from RefreshView, with a presenter that loads one page on each request.
 */
package com.velderen.soft.vlearn.ui.evaluation.manage;

import com.velderen.soft.vlearn.api.evaluation.ExamMangeBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public interface ExamManageListContract {

    interface View extends RefreshView {
        /**
         * isRefresh 为 true 时替换列表, 否则追加一页
         */
        void setListContent(List<ExamMangeBean> list, boolean isRefresh);
    }

    interface Presenter extends BasePresenter<View> {
        void getListContent(boolean isRefresh);
    }
}
