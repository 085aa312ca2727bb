/*
 * Holds one exam attempt's result, as right and wrong counts, score, pass flag and time used. It
 * maps the snake_case JSON keys to camelCase fields.
 */
package com.velderen.soft.vlearn.api.evaluation;

import com.google.gson.annotations.SerializedName;

/***
 * 考试记录, 字段与交卷返回的成绩相同
 */
public class ExamRecordBean {
    @SerializedName("error_number")
    private Integer errorNumber;
    @SerializedName("right_number")
    private Integer rightNumber;
    /**
     * Float and the other boxed fields stay null when the key is missing.
     */
    private Float score;
    /**
     * 是否通过(0:否,1:是)
     */
    @SerializedName("is_passed")
    private Integer isPassed;
    /**
     * 考试用时(毫秒)
     */
    private Long consume;

    public Integer getErrorNumber() {
        return errorNumber;
    }

    public Integer getRightNumber() {
        return rightNumber;
    }

    public Float getScore() {
        return score;
    }

    public Integer getIsPassed() {
        return isPassed;
    }

    public Long getConsume() {
        return consume;
    }
}
