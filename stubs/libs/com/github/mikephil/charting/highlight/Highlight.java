/*
 * Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart 3.0), not served:
 * the value that a tap picked, handed to the chart's marker.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final float mY;

    public Highlight(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
