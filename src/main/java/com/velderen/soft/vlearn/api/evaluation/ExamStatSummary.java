/*
 * Holds one exam plan's score statistics as returned by EvaluationApi.getExamStatSummary: head
 * count, passed and failed counts, average, pass mark and top score.
 */
package com.velderen.soft.vlearn.api.evaluation;

/***
 * 考试统计总结
 */
public class ExamStatSummary {
    /**
     * 参考人数
     */
    private Integer staffNumber;
    /**
     * 及格人数
     */
    private Integer passedNumber;
    /**
     * 未及格人数
     */
    private Integer unPassedNumber;
    /**
     * 平均成绩
     */
    private Integer avgScore;
    /**
     * 及格分数
     */
    private Integer gradeScore;
    /**
     * 最高成绩
     */
    private Integer maxScore;

    /**
     * Every field is a boxed Integer, so a getter returns null for a value the response left out,
     * and assigning that null to an int throws NullPointerException.
     */
    public Integer getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(Integer avgScore) {
        this.avgScore = avgScore;
    }

    public Integer getGradeScore() {
        return gradeScore;
    }

    public void setGradeScore(Integer gradeScore) {
        this.gradeScore = gradeScore;
    }

    /**
     * maxScore has only a getter, so Java code can read it but not assign it.
     */
    public Integer getMaxScore() {
        return maxScore;
    }

    public Integer getPassedNumber() {
        return passedNumber;
    }

    public void setPassedNumber(Integer passedNumber) {
        this.passedNumber = passedNumber;
    }

    public Integer getStaffNumber() {
        return staffNumber;
    }

    public void setStaffNumber(Integer staffNumber) {
        this.staffNumber = staffNumber;
    }

    public Integer getUnPassedNumber() {
        return unPassedNumber;
    }

    public void setUnPassedNumber(Integer unPassedNumber) {
        this.unPassedNumber = unPassedNumber;
    }
}
