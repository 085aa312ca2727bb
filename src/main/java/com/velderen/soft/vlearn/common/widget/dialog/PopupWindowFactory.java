/*
 * Creates a focusable, full-width, wrap-height popup around the given view. It dims the activity
 * to 0.5 alpha as soon as the window is created rather than when it is shown, and its dismiss
 * listener sets the alpha back to 1.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.PopupWindow;

import com.velderen.soft.vlearn.R;
import com.velderen.soft.vlearn.common.utils.ScreenUtils;

public class PopupWindowFactory {
    public static PopupWindow getCommonPopupWindow(final Activity activity, View parentView, @Nullable PopUpWindowAnimation animation) {
        PopupWindow window = new PopupWindow(parentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        // A null animation leaves the window's default animation style in place.
        if (animation != null) window.setAnimationStyle(animation.getAnimResId());//设置窗口弹出动画
        ScreenUtils.setBackgroundAlpha(activity, 0.5f);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setBackgroundAlpha(activity, 1f);
            }
        });
        return window;
    }
}
