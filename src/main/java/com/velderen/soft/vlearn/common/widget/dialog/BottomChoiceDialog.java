/*
 * Dialog that shows a given content view along the bottom of the screen at full width, closes when
 * touched outside, and lets callers attach click listeners to views inside that content.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velderen.soft.vlearn.R;

/**
 * 从底部弹出的选择对话框，内容为传入的View
 */
public class BottomChoiceDialog extends Dialog {

    private View mContentView;

    public BottomChoiceDialog(Context context, View contentView) {
        super(context, R.style.dialog_common);
        mContentView = contentView;
        // The view is added here as given, so it should not already have a parent.
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // getWindow can return null in general, so the layout calls are guarded.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height; this has to be set after setContentView so the window
            // keeps these values.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.popupWindow_animation);
        }
    }

    /**
     * 给内容中id对应的View设置点击事件
     */
    public void addClick(int viewId, View.OnClickListener listener) {
        // viewId must belong to a view inside the content view. Otherwise findViewById returns
        // null and this call throws.
        mContentView.findViewById(viewId).setOnClickListener(listener);
    }
}
