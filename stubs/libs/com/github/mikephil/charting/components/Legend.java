/*
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 3.0), not served:
 * one coloured box and label per data set, in rows along the top, centred (the one placement that
 * the app asks for), xEntrySpace dp between entries and yEntrySpace dp between rows; inside the
 * chart's area or above it.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    private boolean mDrawInside;
    private float mXEntrySpace = 6f;
    private float mYEntrySpace;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public float getYEntrySpace() {
        return mYEntrySpace;
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendOrientation {
        HORIZONTAL
    }
}
