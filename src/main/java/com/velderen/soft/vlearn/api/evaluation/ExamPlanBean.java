/*
 * Holds an exam plan's setting for whether the answer analysis may be viewed.
 */
package com.velderen.soft.vlearn.api.evaluation;

/***
 * 考试计划
 */
public class ExamPlanBean {
    /**
     * 是否允许查看解析(0:否,1:是)
     */
    private Integer errorAnswerSet;

    public Integer getErrorAnswerSet() {
        return errorAnswerSet;
    }
}
