/*
 * Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart 3.0), not served:
 * the horizontal axis, labelled below the chart (the one position that the app asks for); on a
 * radar chart, the labels round the web.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public void setPosition(XAxisPosition position) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
