/*
 * Pairs each kind of work file with a fixed int code from 1 to 4.
 */
package com.velderen.soft.vlearn.api.work;

public enum WorkFileTypeEnum {
    IMAGE(1), // 图片
    AUDIO(2),
    VIDEO(3),
    ACCESSORY(4); // 附件

    public int code;

    WorkFileTypeEnum(int code) {
        this.code = code;
    }
}
