/*
 * Serializable record of one order: order number, end-time text, a duration value and a total
 * amount, each set and read through plain accessors.
 */
package com.seldator.cxj.merchant.ui.station.data;

import java.io.Serializable;

public class DayAmountDetailBean implements Serializable{
    String orderNumber;
    String endTime;
    /**
     * Read by the record list adapter as seconds and shown as h:m:s; zero makes the adapter show
     * an empty use-time.
     */
    long orderWhenLong;
    double totalMoney;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getOrderWhenLong() {
        return orderWhenLong;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderWhenLong(long orderWhenLong) {
        this.orderWhenLong = orderWhenLong;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
