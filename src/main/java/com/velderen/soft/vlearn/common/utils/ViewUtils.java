/*
 * Replaces one side of a TextView's compound drawables, and hides the soft keyboard for an
 * activity.
 */
package com.velderen.soft.vlearn.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * View工具类
 */
public class ViewUtils {

    /**
     * 设置TextView右侧图标，resId为0时去掉图标
     */
    public static void setDrawableRight(TextView textView, int resId) {
        // getCompoundDrawables returns four entries in the order left, top, right, bottom. Entries
        // that are not set are null.
        Drawable[] drawables = textView.getCompoundDrawables();
        // setCompoundDrawables does not size the drawable itself, so getDrawable sets bounds
        // first. Without them the icon would not show.
        textView.setCompoundDrawables(drawables[0], drawables[1], getDrawable(textView, resId), drawables[3]);
    }

    /**
     * 设置TextView左侧图标，resId为0时去掉图标
     */
    public static void setDrawableLeft(TextView textView, int resId) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(getDrawable(textView, resId), drawables[1], drawables[2], drawables[3]);
    }

    private static Drawable getDrawable(TextView textView, int resId) {
        if (resId == 0) {
            return null;
        }
        // A resId that does not exist makes this call throw, because only 0 is checked above.
        Drawable drawable = textView.getResources().getDrawable(resId);
        // Bounds set to the drawable's natural size, which setCompoundDrawables needs.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideInput(Activity activity) {
        // If no view has focus, the decor view stands in, because hideSoftInputFromWindow only
        // needs a token belonging to this window.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
