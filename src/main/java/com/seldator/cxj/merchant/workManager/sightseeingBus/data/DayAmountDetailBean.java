/*
 * Holds one order's figures for a day's amount listing: end time, order number and id, a long
 * orderWhenLong value and a total amount, each read and written through a plain getter and setter
 * pair.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.io.Serializable;

public class DayAmountDetailBean implements Serializable {
    String endTime;
    String orderNumber;
    String orderId;
    long orderWhenLong;
    double totalMoney;

    public String getEndTime() {
        return endTime;
    }

    public String getOrderId() {
        // Only this getter maps a null id to an empty string; getEndTime and getOrderNumber return
        // null as stored.
        return orderId == null ? "" : orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public long getOrderWhenLong() {
        return orderWhenLong;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderWhenLong(long orderWhenLong) {
        this.orderWhenLong = orderWhenLong;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
