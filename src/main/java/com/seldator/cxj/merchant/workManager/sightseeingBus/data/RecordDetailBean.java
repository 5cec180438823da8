/*
 * Holds one month's income line for a car: year and month as strings, that month's income as a
 * double and the car id, with plain accessors that return null for any unset string.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.io.Serializable;

public class RecordDetailBean implements Serializable {
    private String showYear;
    private String showMonth;
    /**
     * Reads as 0.0 until setShowIncomeOneMonth is called.
     */
    private double showIncomeOneMonth;
    private String carId;

    public String getCarId() {
        return carId;
    }

    public double getShowIncomeOneMonth() {
        return showIncomeOneMonth;
    }

    public String getShowMonth() {
        return showMonth;
    }

    public String getShowYear() {
        return showYear;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setShowIncomeOneMonth(double showIncomeOneMonth) {
        this.showIncomeOneMonth = showIncomeOneMonth;
    }

    public void setShowMonth(String showMonth) {
        this.showMonth = showMonth;
    }

    public void setShowYear(String showYear) {
        this.showYear = showYear;
    }
}
