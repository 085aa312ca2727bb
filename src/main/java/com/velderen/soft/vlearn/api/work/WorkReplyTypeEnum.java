/*
 * Pairs text and accessory replies with the int codes 1 and 2.
 */
package com.velderen.soft.vlearn.api.work;

public enum WorkReplyTypeEnum {
    TEXT(1),
    ACCESSORY(2);

    public int code;

    WorkReplyTypeEnum(int code) {

        this.code = code;
    }
}
