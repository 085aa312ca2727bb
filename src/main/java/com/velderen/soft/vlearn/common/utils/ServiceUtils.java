/*
 * Asks ActivityManager for the running services, keeps only those whose component belongs to this
 * package, and stops each one by its exact component.
 */
package com.velderen.soft.vlearn.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

/**
 * Service工具类
 */
public class ServiceUtils {

    /**
     * 停止本应用正在运行的所有Service
     */
    public static void stopAllService(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE is the largest count that can be requested, so the list is never cut
        // short.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (context.getPackageName().equals(info.service.getPackageName())) {
                // An Intent aimed at the exact component stops that service even if it has no
                // intent filters.
                context.stopService(new Intent().setComponent(info.service));
            }
        }
    }
}
