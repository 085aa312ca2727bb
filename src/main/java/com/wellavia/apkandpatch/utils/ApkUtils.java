/*
 * Static helpers for updating the app, which compare dotted version strings, launch the system
 * installer for an APK path, hash the installed APK with MD5, read the app's PackageInfo and
 * format byte counts. Failures are printed and turned into "" or null instead of being thrown.
 */
package com.wellavia.apkandpatch.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

public class ApkUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private ApkUtils() {
    }

    /**
     * 服务器版本是否比本地版本新, 按 "." 分段逐段比较数字
     *
     * @return true 表示有新版本
     */
    public static boolean isNewestVersion(String localVersion, String serverVersion) {
        // With no server version there is never an update, and with no local version any server
        // version counts as newer.
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(localVersion)) {
            return true;
        }
        String[] locals = localVersion.trim().split("\\.");
        String[] servers = serverVersion.trim().split("\\.");
        // The shorter list is padded with 0, so "1.1" against "1.1.5" compares 0 with 5 and
        // returns true. Segments compare as numbers, so "1.10" against "1.9" returns false, and
        // equal versions also return false.
        int length = Math.max(locals.length, servers.length);
        for (int i = 0; i < length; i++) {
            int local = i < locals.length ? parseInt(locals[i]) : 0;
            int server = i < servers.length ? parseInt(servers[i]) : 0;
            if (server != local) {
                return server > local;
            }
        }
        return false;
    }

    /**
     * Any segment that is not a plain integer counts as 0, so "1.2-beta" compares as 1.0.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 打开系统安装界面安装 apk
     */
    public static void installAPK(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // Needed so the installer can be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 已安装 apk 文件的 MD5 (服务器据此生成增量补丁), 取不到时返回 ""
     */
    public static String getInstalledAPKMD5(Context context) {
        String apkPath = getSourceApkPath(context);
        if (apkPath == null) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(apkPath);
            // Reading in 8 KB chunks keeps the whole APK out of memory.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking with 0xff stops sign extension, so byte -1 becomes "ff" and the 16
                // digest bytes give 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The stream is closed on every path, and a failure while closing is only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 当前应用的包信息, 取不到时返回 null
     */
    public static PackageInfo getInstalledApkPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 已安装 apk 文件的路径, 文件不存在时返回 null
     */
    public static String getSourceApkPath(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        // Returns null when the path is empty or does not name a regular file.
        if (TextUtils.isEmpty(sourceDir) || !new File(sourceDir).isFile()) {
            return null;
        }
        return sourceDir;
    }

    /**
     * 字节数转为可读的大小, 如 "512.00KB", "1.25MB"
     */
    public static String byte2kb(long bytes) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Values below 1048576 are shown in KB, so 1023 becomes "1.00KB" and 1048576 becomes
        // "1.00MB", and the decimal symbol follows the default locale.
        if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024f) + "KB";
        }
        return format.format(bytes / (1024f * 1024f)) + "MB";
    }
}
