/*
 * Defines the MVP contract for the exam list. The presenter loads pages of exams, the paper list
 * for one exam, or a random paper, and reports each result back to the view, where isRefresh
 * chooses between replacing and appending.
 */
package com.velderen.soft.vlearn.ui.evaluation.exam;

import com.velderen.soft.vlearn.api.evaluation.ExaminationPaperBean;
import com.velderen.soft.vlearn.api.evaluation.MyExamBean;
import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import java.util.List;

public interface ExamListContract {

    interface View extends RefreshView {
        void setListContent(List<MyExamBean> list, boolean isRefresh);

        void showExaminationPaper(ExaminationPaperBean examinationPaperBean);

        void showRandomExamPaper(ExaminationPaperBean.ResultBean resultBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getListContent(boolean isRefresh);
        void getExaminationPaper(long id);
        void getRandomExamPaper(long id);

    }
}
