/*
 * Maps each popup animation choice to a style resource, which getAnimResId hands to
 * PopupWindow.setAnimationStyle, as PopupWindowFactory does.
 */
package com.velderen.soft.vlearn.common.widget.dialog;

import com.velderen.soft.vlearn.R;

public enum PopUpWindowAnimation {
    ALPHA(R.style.popupWindow_animation_alpha),
    POP_FROM_BOTTOM(R.style.popupWindow_animation),
    POP_FROM_TOP(R.style.popupWindow_animation_top2bottom);

    private int animResId;

    PopUpWindowAnimation(int animResId) {
        this.animResId = animResId;
    }

    public int getAnimResId() {
        return animResId;
    }
}
