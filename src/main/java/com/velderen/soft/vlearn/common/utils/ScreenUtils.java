/*
 * Changes the alpha of an activity's whole window, for example to dim it while a popup is showing.
 */
package com.velderen.soft.vlearn.common.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class ScreenUtils {

    /**
     * 设置窗口背景透明度，弹窗时变暗用
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        // The window only takes the new alpha once the changed attributes are passed back through
        // setAttributes, as the next lines do.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
