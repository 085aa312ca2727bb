/*
 * Holds counts of my exams: total, passed and not passed.
 */
package com.velderen.soft.vlearn.api.evaluation;

/***
 * 我的考试记录统计
 */
public class ExamRecordSummary {
    /**
     * 考试次数
     */
    private Integer count;
    /**
     * 已通过
     */
    private Integer passed;
    /**
     * 未通过
     */
    private Integer un_passed;

    /**
     * Boxed, so null means "not sent" and not zero.
     */
    public Integer getCount() {
        return count;
    }

    public Integer getPassed() {
        return passed;
    }

    public Integer getUn_passed() {
        return un_passed;
    }
}
