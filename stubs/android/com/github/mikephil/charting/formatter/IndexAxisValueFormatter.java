/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no Maven registry serves.
 * Keeps only the members this app uses: the app subclasses it and overrides
 * getFormattedValue(float) to map an index to its own label, so this adds nothing of its own.
 */
package com.github.mikephil.charting.formatter;

/** Base of formatters that label an axis by entry index. */
public class IndexAxisValueFormatter extends ValueFormatter {
}
