/*
 * Maps work status codes 0 to 4 to display names and picks the time-view icon and text colour for
 * a code, reading colours through ResourceUtils.
 */
package com.velderen.soft.vlearn.api.work;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ResourceUtils;

public enum WorkStatusEnum {
    FINISHED(0, "已完成"),  // 已完成
    DOING(1, "进行中"),  // 进行中
    NOT_RECEIVED(2, "未接收"),  // 未接收
    SUBMITTED(3, "已提交"),  // 已提交
    ALL(4, "全部");  // 全部

    public String name;
    public int code;

    WorkStatusEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans all constants without breaking, so the last match would win; codes are unique, and an
     * unknown code such as 7 yields an empty string.
     */
    public static String toString(int status) {
        WorkStatusEnum workStatusEnum = null;
        for (WorkStatusEnum statusEnum:values()) {
            if (statusEnum.code == status) {
                workStatusEnum = statusEnum;
            }
        }
        return workStatusEnum == null ? "" : workStatusEnum.name;
    }

    public static int getTextColor(int status) {
        return ResourceUtils.getColor(R.color.text_thirdly);
    }

    /**
     * Valid codes 0 to 4 get the blue icon; anything else, such as -1, gets the grey one.
     */
    public static int getTimeViewDrawLeftResId(int status) {
        return WorkStatusEnum.isCodeValidate(status) ? R.mipmap.ic_time_blue : R.mipmap.ic_time_grey;
    }

    public static int getTimeViewTextColor(int status) {
        return WorkStatusEnum.isCodeValidate(status) ?
                ResourceUtils.getColor(R.color.colorPrimary)
                : ResourceUtils.getColor(R.color.text_thirdly);
    }

    /**
     * The bounds come from FINISHED and ALL, so changing those two codes moves the valid range.
     */
    public static boolean isCodeValidate(int code) {
        return (code >= FINISHED.code) && (code <= ALL.code);
    }
}
