/*
 * Stand-in for com.github.mikephil.charting.data.DataSet (MPAndroidChart 3.0), not served: a
 * labelled series of entries and how it is drawn (colour, line width in dp, filled, values shown).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Plain holder of a series' entries, label and drawing options; setLineWidth keeps any width as
 * given, where the library clamps it to 0.2–10 dp.
 */
public abstract class DataSet<T extends Entry> {

    private final List<T> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(0x8C, 0xEA, 0xFF);
    private float mLineWidth = 1f;
    private boolean mDrawFilled;
    private boolean mDrawValues = true;

    protected DataSet(List<T> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public List<T> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}
