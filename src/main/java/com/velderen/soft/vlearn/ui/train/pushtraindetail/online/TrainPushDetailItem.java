/*
 * Gson-mapped record of one employee's progress in an online training, turned into display text
 * and a color resource by matching its status code against OnlineTrainStatusEnum.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.online;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.api.train.OnlineTrainStatusEnum;

import java.io.Serializable;

/**
 * 在线培训中一个员工的学习情况
 */
public class TrainPushDetailItem implements Serializable {
    @SerializedName("head_pic_url")
    String IconUrl;

    /**
     * Compared against OnlineTrainStatusEnum codes by both methods below; as a primitive it reads
     * 0 when the JSON leaves it out.
     */
    int status; // 0 待接收，1 进行中，2 已完成，3 超时
    @SerializedName("user_id")
    Long userId;
    @SerializedName("user_name")
    String userName;

    int progress;   //学习进度(百分比)

    public String getSatuss() {
        return OnlineTrainStatusEnum.toString(status);
    }

    /**
     * 返回颜色资源ID
     */
    public int getStatusColor() {
        // Checks overtime first, then in progress, then finished; any other code, such as waiting
        // to accept, falls through to the tertiary text color.
        return status == OnlineTrainStatusEnum.OVERTIME.code ? R.color.red
                : status == OnlineTrainStatusEnum.DOING.code ? R.color.colorPrimary
                : status == OnlineTrainStatusEnum.FINISHED.code ? R.color.green_primary : R.color.text_thirdly;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getProgress() {
        return progress;
    }
}
