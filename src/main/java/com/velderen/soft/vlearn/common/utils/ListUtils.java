/*
 * Null-tolerant emptiness check, so callers need not test for null first.
 */
package com.velderen.soft.vlearn.common.utils;

import java.util.Collection;

/**
 * 集合工具类
 */
public class ListUtils {

    /**
     * 集合为null或者没有元素
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
