/*
 * Shows short or long Toasts using the application context. Callers on the main thread show the
 * Toast at once, and all others post it to the main looper.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velderen.soft.vlearn.common.utils.ContextUtil;

/**
 * Toast工具类，可在任意线程调用(第三方SDK的回调在子线程)，统一在主线程弹出
 */
public class ToastUtil {

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId, Object... formatArgs) {
        // The string resource is formatted with the given arguments before it is shown.
        showToast(ContextUtil.getApplication().getString(resId, formatArgs));
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                // The application context is used so the Toast never holds on to an Activity.
                Toast.makeText(ContextUtil.getApplication(), msg, duration).show();
            }
        };
        // Runs the Toast at once on the main thread; from other threads it is posted to the main
        // looper, because a Toast needs a Looper to show.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
