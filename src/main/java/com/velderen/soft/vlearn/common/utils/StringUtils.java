/*
 * Null checks, null-to-empty conversion, and regex checks for mainland-style mobile numbers and
 * email addresses.
 */
package com.velderen.soft.vlearn.common.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more digits. "13812345678" matches;
     * "12812345678" does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * null或者只含空白字符
     */
    public static boolean isEmpty(String str) {
        // "   " counts as empty here, while isNnull returns false for it.
        return str == null || str.trim().length() == 0;
    }

    /**
     * null或者空串
     */
    public static boolean isNnull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null转为空串
     */
    public static String checkNotNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 手机号码：1开头的11位数字
     */
    public static boolean isPhone(String str) {
        // The input is trimmed first, so " 13812345678 " is accepted.
        return str != null && PHONE.matcher(str.trim()).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str.trim()).matches();
    }
}
