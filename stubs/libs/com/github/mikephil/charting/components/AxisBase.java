/*
 * Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart 3.0), not served:
 * an axis's range (unset ends follow the data), its line, grid lines and labels. Labels: with
 * force, exactly labelCount evenly spaced; else about labelCount at a round step (1, 2 or 5 times
 * a power of ten), no finer than the granularity when that is enabled. Their text is the app's
 * formatter's, else the value with at most one decimal.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private float mAxisMinimum = Float.NaN;
    private float mAxisMaximum = Float.NaN;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private IAxisValueFormatter mFormatter;

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    /**
     * The set minimum, else dataMin.
     */
    public float minimumOr(float dataMin) {
        return Float.isNaN(mAxisMinimum) ? dataMin : mAxisMinimum;
    }

    /**
     * The set maximum, else dataMax.
     */
    public float maximumOr(float dataMax) {
        return Float.isNaN(mAxisMaximum) ? dataMax : mAxisMaximum;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public String format(float value) {
        if (mFormatter != null) {
            return mFormatter.getFormattedValue(value, this);
        }
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 10) / 10f);
    }

    /**
     * The values that get a label between min and max.
     */
    public List<Float> labelValues(float min, float max) {
        List<Float> values = new ArrayList<>();
        if (mLabelCount < 2 || !(max > min)) {
            values.add(min);
            return values;
        }
        if (mForceLabels) {
            float step = (max - min) / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                values.add(min + i * step);
            }
            return values;
        }
        double raw = (max - min) / mLabelCount;
        if (mGranularityEnabled && raw < mGranularity) {
            raw = mGranularity;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normal = raw / magnitude;
        double step = (normal <= 1 ? 1 : normal <= 2 ? 2 : normal <= 5 ? 5 : 10) * magnitude;
        if (mGranularityEnabled && step < mGranularity) {
            step = mGranularity;
        }
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-6; v += step) {
            values.add((float) v);
        }
        return values;
    }
}
