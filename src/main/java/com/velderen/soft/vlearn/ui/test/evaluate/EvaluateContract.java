/*
 * MVP contract pairing an evaluation view with a presenter that loads exam questions, submits a
 * single answer, and submits the full answer list for a plan.
 */
package com.velderen.soft.vlearn.ui.test.evaluate;

import com.velderen.soft.vlearn.common.mvp.BasePresenter;
import com.velderen.soft.vlearn.common.mvp.BaseView;

import java.util.List;

public interface EvaluateContract {
    interface View extends BaseView {
        void showLoading();

        void stopLoading();

        void showTestList(StartExamItem startExamItem);

        void showTestDenide();

        void showScore(ScoreItem scoreItem);

    }

    interface Presenter extends BasePresenter<View> {
        void getExamQuestion(Long planId,Long paperId,int startExam);

        void submitCurrAnswer(long planId, long questionId, String evaluate);

        void submitAnswer(List<SubmitAnswerItem> submitAnswerItems, long planId);

    }
}
