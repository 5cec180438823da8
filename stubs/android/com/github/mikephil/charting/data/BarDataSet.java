/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no Maven registry serves.
 * Keeps only the members this app calls; instead of the real bar data set it keeps the entries
 * and colours for the stand-in BarChart.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** Entries and colours of one group of bars. */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
