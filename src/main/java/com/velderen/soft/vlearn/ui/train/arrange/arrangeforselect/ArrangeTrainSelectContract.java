/*
 * Declares the calls between the select screen and its presenter. The view asks for grid counts
 * with getStaff and for exam records with getExamHistory, and receives the grid items through
 * initDate and the record pages through setHistoryListContent.
 */
package com.velderen.soft.vlearn.ui.train.arrange.arrangeforselect;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;
import com.velderen.soft.vlearn.ui.evaluation.record.ExamHistory;

import java.util.List;

public interface ArrangeTrainSelectContract {
    public interface View extends RefreshView {
        void initDate(List<ArrangeTrainSelectItem> list);
        void setHistoryListContent(List<ExamHistory> list, boolean isRefresh);
    }
    public interface Presenter extends BasePresenter<ArrangeTrainSelectContract.View> {
        void getStaff(Long id, int selectType);
        void getExamHistory(boolean isRefresh, int examType, Long id);
    }
}
