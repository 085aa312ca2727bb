/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart 3.0), not
 * served. The app gives it no text, so only whether it is shown is kept; there is nothing to draw.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
