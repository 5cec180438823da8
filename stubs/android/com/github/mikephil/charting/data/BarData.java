/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no Maven registry serves.
 * Keeps only the members this app calls; instead of the real bar data it is a plain list of bar
 * data sets plus the bar width.
 */
package com.github.mikephil.charting.data;

/** The bars of one BarChart. */
public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.8f;

    /** Bar width in x-axis units. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
