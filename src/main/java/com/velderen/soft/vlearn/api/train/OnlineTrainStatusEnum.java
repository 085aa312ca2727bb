/*
 * Online training statuses pairing codes with labels, with static helpers that map a raw code to a
 * label, text color, clock icon and clock text color.
 */
package com.velderen.soft.vlearn.api.train;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;

/**
 * 在线培训状态 0待接收  1进行中 2已完成 3超时 4全部.
 */

public enum OnlineTrainStatusEnum {
    NOT_RECEIVED(0, "待接收"),
    DOING(1, "进行中"),
    FINISHED(2, "已完成"),
    OVERTIME(3, "超时"),
    ALL(4, "全部");

    public int code;
    public String name;

    OnlineTrainStatusEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Linear scan over all constants; an unknown code returns an empty string rather than null.
     */
    public static String toString(int code) {
        OnlineTrainStatusEnum result = null;
        for (OnlineTrainStatusEnum status : OnlineTrainStatusEnum.values()) {
            if (status.code == code) {
                result = status;
            }
        }
        if (result == null) {
            return "";
        } else {
            return result.name;
        }
    }

    public static int getTextColor(int code) {
        // Ignores code and returns text_thirdly for every status, unlike the offline enum's red
        // highlights.
        return ResourceUtils.getColor(R.color.text_thirdly);
    }

    public static int getTimeViewDrawLeftResId(int code) {
        return isCodeValidate(code) ? R.mipmap.ic_time_blue : R.mipmap.ic_time_grey;
    }

    public static int getTimeViewTextColor(int code) {
        return isCodeValidate(code) ? ResourceUtils.getColor(R.color.colorPrimary) : ResourceUtils.getColor(R.color.text_thirdly);
    }

    /**
     * Accepts 0 through 4; for example, -1 yields the grey clock icon and text_thirdly.
     */
    public static boolean isCodeValidate(int code) {
        return code >= NOT_RECEIVED.code && code <= ALL.code;
    }
}
