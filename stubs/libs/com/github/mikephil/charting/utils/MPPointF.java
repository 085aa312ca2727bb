/*
 * Stand-in for com.github.mikephil.charting.utils.MPPointF (MPAndroidChart 3.0), not served:
 * a point, as a marker's offset from the value it marks.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
