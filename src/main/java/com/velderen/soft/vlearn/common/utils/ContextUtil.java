/*
 * Static shortcut that returns the application instance from BaseApplication.getApp for code that
 * has no Context passed in.
 */
package com.velderen.soft.vlearn.common.utils;

import com.velderen.soft.vlearn.common.base.BaseApplication;

/**
 * 全局Context获取
 */
public class ContextUtil {

    public static BaseApplication getApplication() {
        return BaseApplication.getApp();
    }
}
