/*
 * Offline training statuses, each pairing a numeric code with a display label. Static helpers turn
 * a raw code into a label, text color, clock icon and clock text color for display.
 */
package com.velderen.soft.vlearn.api.train;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;

public enum OfflineTrainStatusEnum {
    // 0待接收  1迟到 2正常 3缺勤 4全部
    NOT_RECEIVED(0, "待接收"),
    LATE(1, "迟到"),
    NORMAL(2, "正常"),
    ABSENCE(3, "缺勤"),
    ALL(4, "全部");

    public int code;
    public String name;

    OfflineTrainStatusEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans every constant and keeps the last match; a code with no constant, such as 7, yields an
     * empty string.
     */
    public static String toString(int code) {
        OfflineTrainStatusEnum result = null;
        for (OfflineTrainStatusEnum statusOfflineEnum : OfflineTrainStatusEnum.values()) {
            if (statusOfflineEnum.code == code) {
                result = statusOfflineEnum;
            }
        }
        if (result == null) {
            return "";
        } else {
            return result.name;
        }
    }

    public static int getTextColor(int code) {
        // Red only for LATE (1) and ABSENCE (3); code 2, for example, gets text_thirdly.
        return code == LATE.code || code == ABSENCE.code ? ResourceUtils.getColor(R.color.red) : ResourceUtils.getColor(R.color.text_thirdly);
    }

    public static int getTimeViewDrawLeftResId(int code) {
        return isCodeValidate(code) ? R.mipmap.ic_time_blue : R.mipmap.ic_time_grey;
    }

    public static int getTimeViewTextColor(int code) {
        return isCodeValidate(code) ? ResourceUtils.getColor(R.color.colorPrimary) : ResourceUtils.getColor(R.color.text_thirdly);
    }

    public static boolean isCodeValidate(int code) {
        // Valid means 0 through 4 inclusive, which holds only while the codes stay contiguous;
        // code 5 gets the grey icon and text_thirdly.
        return code >= NOT_RECEIVED.code && code <= ALL.code;
    }
}
