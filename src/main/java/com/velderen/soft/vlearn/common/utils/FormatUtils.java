/*
 * String helpers for byte sizes, zero padding and dates.
 */
package com.velderen.soft.vlearn.common.utils;

import java.util.Locale;

/**
 * 格式化工具类
 */
public class FormatUtils {

    /**
     * 字节数转为 B/KB/MB/GB
     */
    public static String formatMemorySize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int i = -1;
        // Divides by 1024 until below 1024 or at GB. For example, 1536 divides once to 1.5 and
        // prints 1.50KB, and 1024 GB or more still prints in GB.
        do {
            value /= 1024;
            i++;
        } while (value >= 1024 && i < units.length - 1);
        return String.format(Locale.CHINA, "%.2f%s", value, units[i]);
    }

    /**
     * 个位数前补0，如 5 -> "05"
     */
    public static String autoFillZero(int number) {
        // Numbers of 10 or more, e.g. 123, come back unchanged.
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * 格式化为 yyyy-MM-dd，month从1开始
     */
    public static String formatDate(int year, int month, int day) {
        return year + "-" + autoFillZero(month) + "-" + autoFillZero(day);
    }
}
