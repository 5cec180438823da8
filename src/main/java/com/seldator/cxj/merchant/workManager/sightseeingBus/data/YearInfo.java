/*
 * Wraps a year string; getShowYear returns an empty string when none was set, never null.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

public class YearInfo {
    private String showYear;

    public String getShowYear() {
        return showYear == null ? "" : showYear;
    }

    public void setShowYear(String showYear) {
        this.showYear = showYear;
    }
}
