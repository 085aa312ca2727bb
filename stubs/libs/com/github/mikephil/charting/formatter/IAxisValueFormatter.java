/*
 * Stand-in for com.github.mikephil.charting.formatter.IAxisValueFormatter (MPAndroidChart 3.0),
 * not served: the app's text for an axis value.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
