/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no Maven registry serves.
 * Keeps only the members this app calls; instead of the real component it keeps the enabled flag
 * and text colour for the stand-in charts and tests to read back.
 */
package com.github.mikephil.charting.components;

/** What every chart part (axis, legend, description) has. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
