/*
 * Gson-mapped training stage with an id, a stage name, a start time and its topic id. It offers
 * display forms of the name and the start time.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.common.utils.TimeUtil;

public class TrainStageItem {
    Long id;
    String stage;
    @SerializedName("start_time")
    long startTime;
    @SerializedName("topics_id")
    Long topicsId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStage() {
        // Splits on 阶段 and, if text follows the marker, inserts a line break before the first 阶段:
        // "第一阶段培训" becomes "第一\n阶段培训". A name ending in 阶段 yields one piece, because split drops
        // trailing empty strings, and is returned unchanged.
        String[] strings = stage.split("阶段");
        if (strings.length > 1) {
            return strings[0] + "\n" + stage.substring(strings[0].length());
        }
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getStartTimes() {
        // A zero start time counts as unset and gives an empty string; any other value is
        // formatted as MM-dd HH:mm.
        return startTime != 0 ? TimeUtil.getStringForMillis(startTime, "MM-dd HH:mm") : "";
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Long getTopicsId() {
        return topicsId;
    }

    public void setTopicsId(Long topicsId) {
        this.topicsId = topicsId;
    }
}
