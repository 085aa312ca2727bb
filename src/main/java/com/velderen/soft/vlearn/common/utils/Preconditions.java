/*
 * Returns the given value, or the caller's default when the value is null.
 */
package com.velderen.soft.vlearn.common.utils;

/**
 * 空值检查
 */
public class Preconditions {

    /**
     * value为null时返回默认值
     */
    public static <T> T checkNotNull(T value, T defaultValue) {
        return value == null ? defaultValue : value;
    }
}
