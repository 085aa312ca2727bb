/*
 * One employee's progress within a work detail, Serializable so it can be passed in Intents or
 * Bundles. The JSON key headPicUrl is read into url, and the model derives a status color and a
 * completion percentage from the raw fields.
 */
package com.velderen.soft.vlearn.ui.work.workdetail;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.api.work.WorkStatusEnum;

import java.io.Serializable;

/**
 * 工作详情中一个员工的完成情况
 */
public class WorkDetailItem implements Serializable {

    private Long userId;
    private String name;
    @SerializedName("headPicUrl")
    private String url;             //头像
    /**
     * Boxed so a missing state stays null instead of defaulting to 0.
     */
    private Integer state;          //WorkStatusEnum
    private int diffTimes;          //超时天数
    private int finishCount;        //已完成的任务数
    private int total;              //任务总数

    public Long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Integer getState() {
        return state;
    }

    public int getStateColor() {
        // A null state is passed to getTextColor as -1.
        return WorkStatusEnum.getTextColor(state == null ? -1 : state);
    }

    public int getDiffTimes() {
        return diffTimes;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getTotal() {
        return total;
    }

    /**
     * 完成百分比，如 3/8 为 37
     */
    public int getPrecent() {
        // Integer division truncates, so 2 of 3 gives 66, and a total of 0 returns 0 instead of
        // dividing by zero.
        return total == 0 ? 0 : finishCount * 100 / total;
    }
}
