/*
 * Static registry of live activities, filled and emptied by BaseActivity's onCreate and onDestroy,
 * that can finish them all at once.
 */
package com.velderen.soft.vlearn.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理，BaseActivity创建时加入、销毁时移除
 */
public class ActivityUtils {

    private static final List<Activity> sActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        sActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sActivities.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public static void removeAllActivity() {
        // Iterates a copy because finishing leads to removeActivity changing the list.
        for (Activity activity : new ArrayList<>(sActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once so the list is empty even before those activities reach onDestroy.
        sActivities.clear();
    }
}
