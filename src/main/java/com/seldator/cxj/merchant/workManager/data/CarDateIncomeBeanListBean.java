/*
 * Holds a car id, a flag, a display income and display month and year strings as plain fields.
 * Every String getter returns "" in place of null, so callers can show the text without a null
 * check.
 */
package com.seldator.cxj.merchant.workManager.data;

/**
 *  车辆日 / 月 / 年收支数据
 */

public class CarDateIncomeBeanListBean {

    private String carId;
    private String flag;
    /**
     * This field is a primitive, so an unset income reads 0.0 rather than null.
     */
    private double showIncome;

    public String getShowMonth() {
        return showMonth==null?"":showMonth;
    }

    private String showMonth;

    public String getShowYear() {
        return showYear==null?"":showYear;
    }

    private String showYear;

    public String getCarId() {
        return carId==null?"":carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getFlag() {
        return flag==null?"":flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public double getShowIncome() {
        return showIncome;
    }

    public void setShowIncome(double showIncome) {
        this.showIncome = showIncome;
    }

    public void setShowMonth(String showMonth) {
        this.showMonth = showMonth;
    }

    public void setShowYear(String showYear) {
        this.showYear = showYear;
    }
}
