/*
 * Maps five head-icon background drawables to constants, so that a position can pick one.
 */
package com.velderen.soft.vlearn.ui.message;

import com.velderen.soft.vlearn.R;

public enum IconBackground {
    BLUE(R.drawable.shape_head_icon1),
    GREEN(R.drawable.shape_head_icon2),
    RED(R.drawable.shape_head_icon3),
    PINK(R.drawable.shape_head_icon4),
    ORANGE(R.drawable.shape_head_icon5);

    int index;

    IconBackground(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public static int getBackground(int index) {
        // index must run from 0 to length()-1. For example, 2 gives RED's drawable, and 5 throws
        // ArrayIndexOutOfBoundsException.
        return IconBackground.values()[index].getIndex();
    }

    public static int length() {
        return IconBackground.values().length;
    }
}
