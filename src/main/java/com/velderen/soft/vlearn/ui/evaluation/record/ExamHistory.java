/*
 * Holds one exam record read with Gson. SerializedName maps the snake_case JSON keys to camelCase
 * fields, and the record is exposed through getters only.
 */
package com.velderen.soft.vlearn.ui.evaluation.record;

import com.google.gson.annotations.SerializedName;

/**
 * 一条考试记录
 */
public class ExamHistory {
    private Long id;
    /**
     * 考试名称
     */
    private String title;
    /**
     * 考试时间, 如 2017-06-01 10:00
     */
    private String time;
    private float score;
    @SerializedName("error_number")
    private int errorNumber;
    @SerializedName("right_number")
    private int rightNumber;
    /**
     * 是否通过(0:否,1:是)
     */
    @SerializedName("is_passed")
    private int isPassed;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public float getScore() {
        return score;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public int getRightNumber() {
        return rightNumber;
    }

    /**
     * Turns the int flag into a boolean: 1 means passed. Any other value, including the default 0
     * when the key is absent, means not passed.
     */
    public boolean isPassed() {
        return isPassed == 1;
    }
}
