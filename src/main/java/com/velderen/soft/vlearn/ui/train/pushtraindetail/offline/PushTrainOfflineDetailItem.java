/*
 * Gson-mapped entry for one person in an offline training attendance list. It turns the numeric
 * status into a display label and a color resource id.
 */
package com.velderen.soft.vlearn.ui.train.pushtraindetail.offline;

import com.google.gson.annotations.SerializedName;
import com.velderen.soft.vlearn.R;

import java.io.Serializable;

public class PushTrainOfflineDetailItem implements Serializable {
    @SerializedName("head_pic_url")
    String IconUrl;

    int status; // 0 待接收，1 迟到，2 正常，3缺勤
    @SerializedName("user_id")
    Long userId;
    @SerializedName("user_name")
    String userName;

    /**
     * Status codes 0 to 3 each map to one of the four labels, and any other code returns an empty
     * string rather than throwing.
     */
    public String getStatus() {
        return status == 0 ? "待接收" : status == 1 ? "迟到" : status == 2 ? "正常" : status == 3 ? "缺勤" : "";
    }

    /**
     * Codes 1 and 3 give R.color.red. Every other code, including 2 and unknown values, gives
     * R.color.text_thirdly. The result is a resource id, not a resolved color.
     */
    public int getStatusColor() {
        return (status == 1 || status == 3) ? R.color.red : status == 2 ? R.color.text_thirdly : R.color.text_thirdly;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
