/*
 * Groups an exam result: the plan, the attempt record and the question list.
 */
package com.velderen.soft.vlearn.api.evaluation;

import java.util.List;

/***
 * 考试结果: 考试计划, 考试记录和试题
 */
public class ExamResultBean {

    private ExamPlanBean plan;
    private ExamRecordBean record;
    /**
     * Each question carries its own user answer and analysis.
     */
    private List<ExamQuestionBean> qutList;

    public ExamPlanBean getPlan() {
        return plan;
    }

    public ExamRecordBean getRecord() {
        return record;
    }

    public List<ExamQuestionBean> getQutList() {
        return qutList;
    }
}
