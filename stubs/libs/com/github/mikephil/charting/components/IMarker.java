/*
 * Stand-in for com.github.mikephil.charting.components.IMarker (MPAndroidChart 3.0), not served:
 * what a chart shows at the value that a tap picked.
 */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /**
     * Called with the picked entry before each drawing of the marker.
     */
    void refreshContent(Entry e, Highlight highlight);

    /**
     * Where the marker's top left corner lies from the picked value's point.
     */
    MPPointF getOffset();

    void draw(Canvas canvas, float posX, float posY);
}
