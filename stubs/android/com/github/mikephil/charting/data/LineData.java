/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no Maven registry serves.
 * Keeps only the members this app calls; instead of the real line data it is a plain list of
 * line data sets.
 */
package com.github.mikephil.charting.data;

/** The lines of one LineChart. */
public class LineData extends ChartData<LineDataSet> {
}
