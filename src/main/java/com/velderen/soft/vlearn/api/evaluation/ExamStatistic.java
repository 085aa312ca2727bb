/*
 * One bucket of a plan's score distribution from EvaluationApi.getExamStatistic, pairing a score
 * with the number of people who got it; both values are boxed and may be null.
 */
package com.velderen.soft.vlearn.api.evaluation;

/***
 * 计划得分统计
 */
public class ExamStatistic {
    /**
     * 得分人数
     */
    private Integer staffNum;
    /**
     * 得分分数
     */
    private Integer score;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(Integer staffNum) {
        this.staffNum = staffNum;
    }
}
