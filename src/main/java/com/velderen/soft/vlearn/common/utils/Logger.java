/*
 * Logs through android.util.Log and, at error level, also appends a timestamped line and any stack
 * trace to a per-day file. The file goes in the directory given to setLogFilePath, and file
 * writing is skipped until that path is set.
 */
package com.velderen.soft.vlearn.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具类，错误日志同时追加写入日志目录下的当天文件
 */
public class Logger {

    private static String sLogFilePath;

    /**
     * 设置日志文件目录
     */
    public static void setLogFilePath(String path) {
        sLogFilePath = path;
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
        writeToFile(tag, msg, tr);
    }

    /**
     * Synchronized so concurrent error logs do not interleave within the same file.
     */
    private static synchronized void writeToFile(String tag, String msg, Throwable tr) {
        if (sLogFilePath == null) {
            return;
        }
        Date now = new Date();
        // Named by the current date as yyyy-MM-dd plus .log, so each day starts a new file.
        String fileName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".log";
        PrintWriter writer = null;
        try {
            // Append mode keeps earlier entries. The directory is not created here, so a missing
            // one shows up as the IOException below.
            writer = new PrintWriter(new FileWriter(new File(sLogFilePath, fileName), true));
            writer.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + " E/" + tag + ": " + msg);
            if (tr != null) {
                tr.printStackTrace(writer);
            }
        } catch (IOException e) {
            // Uses Log.w rather than Logger.e so a write failure cannot recurse back into
            // writeToFile.
            Log.w("Logger", "写入日志文件失败", e);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
