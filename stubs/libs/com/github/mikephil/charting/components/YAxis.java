/*
 * Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart 3.0), not served:
 * a value axis (left or right of a line chart; the rings of a radar chart).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
