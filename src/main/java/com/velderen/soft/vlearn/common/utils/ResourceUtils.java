/*
 * Reads strings, colors, dimensions and drawables from the application context returned by
 * ContextUtil, so callers need no Context of their own.
 */
package com.velderen.soft.vlearn.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 资源获取工具类
 */
public class ResourceUtils {

    public static Resources getResource() {
        return ContextUtil.getApplication().getResources();
    }

    public static String getString(int resId) {
        return getResource().getString(resId);
    }

    /**
     * The format arguments are filled into the resource string the same way String.format would
     * fill them.
     */
    public static String getString(int resId, Object... formatArgs) {
        return getResource().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        // ContextCompat picks the right platform call for the running API level.
        return ContextCompat.getColor(ContextUtil.getApplication(), resId);
    }

    public static float getDimens(int resId) {
        // getDimension returns the value converted to pixels for the current density, as a float
        // that is not rounded.
        return getResource().getDimension(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(ContextUtil.getApplication(), resId);
    }
}
