/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no Maven registry serves.
 * Keeps only the members this app calls; instead of the real legend it only keeps the enabled
 * flag (the stand-in charts draw no legend).
 */
package com.github.mikephil.charting.components;

/** The chart legend. */
public class Legend extends ComponentBase {
}
