/*
 * Singleton that decides the app's base directory once and derives fixed subdirectories from it.
 * initAppDirPath picks external storage when it is mounted, else the internal files dir. It stores
 * the absolute base path and creates the crash, log, compressed-image, image-cache and audio
 * directories. Each getter except getAPKDownloadDir builds on mAppDir, so before initAppDirPath
 * runs those paths begin with the text "null".
 */
package com.velderen.soft.vlearn.common.utils;

import android.content.Context;
import android.os.Environment;

import com.velderen.soft.vlearn.common.base.config.AppConstants;

import java.io.File;

/**
 * 应用目录管理，在Application中调用initAppDirPath初始化
 */
public class AppPathUtils {

    /**
     * 资料下载目录，相对于SD卡根目录
     */
    public static final String FILEPATH = AppConstants.APP_FOLDER + File.separator + "download";

    private static AppPathUtils sInstance;

    private String mAppDir;

    public static synchronized AppPathUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AppPathUtils();
        }
        return sInstance;
    }

    /**
     * SD卡可用时应用目录在SD卡根目录下，否则在应用私有目录下；同时创建各子目录
     */
    public void initAppDirPath(Context context) {
        // Checked once at init; storage mounted afterwards does not move the base directory.
        File root = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        mAppDir = new File(root, AppConstants.APP_FOLDER).getAbsolutePath();
        // Each derived path ends with a separator, e.g. base + "/crash/".
        String[] dirs = {getCrashLogDir(), getLogDir(), getCompressImageDir(), getAppImgCache(), getAudioCache()};
        for (String dir : dirs) {
            // mkdirs also creates missing parents; its boolean result is not checked.
            new File(dir).mkdirs();
        }
    }

    public String getAppDir() {
        return mAppDir;
    }

    /**
     * 安装包下载目录，相对于SD卡根目录，如 "/vlearn/apk/"
     */
    public String getAPKDownloadDir() {
        // Does not use mAppDir and is relative, so callers prefix the storage root themselves; it
        // works even before initAppDirPath.
        return File.separator + AppConstants.APP_FOLDER + File.separator + "apk" + File.separator;
    }

    public String getCrashLogDir() {
        return mAppDir + File.separator + "crash" + File.separator;
    }

    public String getLogDir() {
        return mAppDir + File.separator + "log" + File.separator;
    }

    public String getCompressImageDir() {
        return mAppDir + File.separator + "image" + File.separator + "compress" + File.separator;
    }

    public String getAppImgCache() {
        return mAppDir + File.separator + "image" + File.separator + "cache" + File.separator;
    }

    public String getAudioCache() {
        return mAppDir + File.separator + "audio" + File.separator;
    }
}
