/*
 * Turns a timestamp into a relative label by testing thresholds in order from nearest to oldest,
 * falling back to a dated format. Day checks compare yyyyMMdd strings in the device's time zone.
 */
package com.velderen.soft.vlearn.common.utils;

import java.util.Calendar;

/**
 * 将时间转换为便于用户阅读的形式
 */
public class TimeViewUtil {

    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;

    /**
     * 刚刚 / N分钟前 / N小时前 / 昨天 HH:mm / MM-dd HH:mm / yyyy-MM-dd HH:mm
     */
    public static String getUserCanViewTime(long millis) {
        long now = System.currentTimeMillis();
        // A timestamp later than now makes diff negative. The diff >= 0 guards then skip every
        // relative label, and such times fall through to the yesterday check or the dated format.
        long diff = now - millis;
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            // Whole minutes, rounded down: a diff of 150 s gives "2分钟前".
            return diff / MINUTE + "分钟前";
        }
        // Reached only when diff is at least one hour. A time 3.5 h earlier on the same calendar
        // day gives "3小时前". A time 3.5 h earlier but before midnight goes on to the yesterday
        // check instead.
        if (diff >= 0 && isSameDay(now, millis)) {
            return diff / HOUR + "小时前";
        }
        // Takes the same moment 24 hours ago and checks whether millis falls on that calendar day.
        if (isSameDay(now - 24 * HOUR, millis)) {
            return "昨天 " + TimeUtil.getStringForMillis(millis, "HH:mm");
        }
        return getSimpleUserCanViewTime(millis);
    }

    /**
     * 今年：MM-dd HH:mm，其他年份：yyyy-MM-dd HH:mm
     */
    public static String getSimpleUserCanViewTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        // Compares calendar years in the default time zone, so a time from last December shows its
        // year even if it was only a few days ago.
        String format = now.get(Calendar.YEAR) == time.get(Calendar.YEAR) ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        return TimeUtil.getStringForMillis(millis, format);
    }

    private static boolean isSameDay(long millis1, long millis2) {
        // Two times are on the same day when their year, month and day strings are equal. This
        // uses the time zone that TimeUtil's formatter uses.
        return TimeUtil.getStringForMillis(millis1, "yyyyMMdd").equals(TimeUtil.getStringForMillis(millis2, "yyyyMMdd"));
    }
}
