/*
 * Wraps a single day string whose getter returns an empty string, never null.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

public class DayInfo {
    String day;

    public String getDay() {
        return day == null ? "" : day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
