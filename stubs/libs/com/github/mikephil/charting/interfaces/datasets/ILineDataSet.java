/*
 * Stand-in for com.github.mikephil.charting.interfaces.datasets.ILineDataSet (MPAndroidChart 3.0),
 * not served: what a line chart reads from a series.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {

    List<Entry> getEntries();

    String getLabel();

    int getColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    boolean isDrawValuesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();
}
