/*
 * Holds an exam plan from the management list: name, start and end times, duration and the number
 * of participants.
 */
package com.velderen.soft.vlearn.api.evaluation;

/***
 * 管理的考试计划
 */
public class ExamMangeBean {

    /**
     * Boxed types let missing values stay null; period is a primitive and reads 0 when absent.
     */
    private Long id;
    private String name;
    private Long start_time;
    private Long end_time;
    /**
     * 考试时长(分钟)
     */
    private int period;
    /**
     * 已参考人数
     */
    private Long staff_num;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getStart_time() {
        return start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public int getPeriod() {
        return period;
    }

    public Long getStaff_num() {
        return staff_num;
    }
}
