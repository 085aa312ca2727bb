/*
 * Pairs each screen transition with an entering and a leaving animation resource.
 * LEFT_TO_RIGHT_COVER and DOWN_TO_UP use anim_stay on one side, so only the other screen moves.
 */
package com.velderen.soft.vlearn.enums;

import com.velderen.soft.vlearn.R;

/**
 * 界面切换动画: inAnimId 为进入界面的动画, outAnimId 为离开界面的动画
 */
public enum ActivityTransition {
    /** 淡入淡出 */
    ALPHA_IN(R.anim.alpha_in, R.anim.alpha_out),
    /** 从右向左推入 */
    RIGHT_TO_LEFT(R.anim.in_from_right, R.anim.out_to_left),
    /** 从左向右推入 */
    LEFT_TO_RIGHT(R.anim.in_from_left, R.anim.out_to_right),
    /** 当前界面向右移出, 露出下面的界面 */
    LEFT_TO_RIGHT_COVER(R.anim.anim_stay, R.anim.out_to_right),
    /** 从下往上覆盖 */
    DOWN_TO_UP(R.anim.in_from_bottom, R.anim.anim_stay);

    /**
     * Both ids are fixed at construction and public, so callers read them without getters.
     */
    public final int inAnimId;
    public final int outAnimId;

    ActivityTransition(int inAnimId, int outAnimId) {
        this.inAnimId = inAnimId;
        this.outAnimId = outAnimId;
    }
}
