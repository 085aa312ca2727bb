/*
 * Stand-in for com.github.mikephil.charting.data.RadarData (MPAndroidChart 3.0), not served: the
 * polygon of a radar chart and how its values are written (colour, size in dp).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

public class RadarData {

    private final RadarDataSet mDataSet;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 9f;

    public RadarData(RadarDataSet dataSet) {
        mDataSet = dataSet;
    }

    public RadarDataSet getDataSet() {
        return mDataSet;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        mDataSet.setDrawValues(enabled);
    }
}
