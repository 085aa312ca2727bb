/*
 * Formats and parses times with SimpleDateFormat in Locale.CHINA and turns a duration into a
 * minutes-and-seconds string.
 */
package com.velderen.soft.vlearn.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtil {

    /**
     * 本地时间与服务器时间的差值(毫秒)，登录时记录
     */
    public static long timeToServer = 0;

    public static long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒转为指定格式的时间字符串
     */
    public static String getStringForMillis(long millis, String format) {
        // A new formatter is built on every call, so no formatter instance is ever shared between
        // threads. The time zone is the device default.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 指定格式的时间字符串转为毫秒，无法解析时返回0
     */
    public static long getMillisFromStr(String time, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            Logger.e("TimeUtil", "时间格式错误：" + time, e);
            // The fallback 0 is the same number as the epoch instant, so callers cannot tell a
            // failed parse from that instant.
            return 0;
        }
    }

    public static String getCurrentTimeStr(String format) {
        return getStringForMillis(getCurrentTimeInMillis(), format);
    }

    /**
     * 毫秒转为"X分Y秒"
     */
    public static String millisToMinute(long millis) {
        // Integer division drops partial seconds, and there is no hour unit: 125500 ms gives
        // "2分5秒", and 3725000 ms gives "62分5秒".
        long seconds = millis / 1000;
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }
}
