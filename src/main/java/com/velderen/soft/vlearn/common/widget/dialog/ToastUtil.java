package com.velderen.soft.vlearn.common.widget.dialog;

import android.widget.Toast;

import com.velderen.soft.vlearn.common.utils.ContextUtil;

/**
 * Toast工具类
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(ContextUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId, Object... formatArgs) {
        showToast(ContextUtil.getApplication().getString(resId, formatArgs));
    }

    public static void showLongToast(String msg) {
        Toast.makeText(ContextUtil.getApplication(), msg, Toast.LENGTH_LONG).show();
    }
}
