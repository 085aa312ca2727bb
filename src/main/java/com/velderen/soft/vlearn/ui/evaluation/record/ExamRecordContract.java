/*
 * Defines the two-sided contract for the exam record screen: the presenter fetches a score summary
 * and paged exam history, then pushes the results back through the View methods.
 */
package com.velderen.soft.vlearn.ui.evaluation.record;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public interface ExamRecordContract {

    interface View extends RefreshView {

        /**
         * The list is read by position as total exams, passed and not passed, in that order.
         */
        void setRecordSummary(List<Integer> responseQueue);

        void setHistoryListContent(List<ExamHistory> history,boolean isRefresh);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取训练的大致成绩单情况
         */
        void getRecordSummary(boolean isRefresh);

        /**
         * 获取历史训练记录
         *
         * @param isRefresh 是否刷新
         */
        void getExamHistory(boolean isRefresh);

    }

}
