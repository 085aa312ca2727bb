/*
 * Stand-in for com.github.mikephil.charting.data.RadarEntry (MPAndroidChart 3.0), not served: one
 * value of a radar chart; its spoke is its place in the data set.
 */
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }
}
