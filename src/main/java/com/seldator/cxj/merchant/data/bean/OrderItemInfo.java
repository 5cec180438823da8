/*
 * A mutable holder whose fields are all strings, including price and amount. Its setters store
 * values as given, with no checks or parsing. Any number formatting or status mapping is done by
 * whoever fills or reads it.
 */
package com.seldator.cxj.merchant.data.bean;

/**
 * One row of the orders-by-state lists.
 */
public class OrderItemInfo {
    private String tradingTime;
    /**
     * Kept as text, so no arithmetic happens here; a reader must parse it to compute.
     */
    private String price;
    private String amount;
    private String orderReference;
    /**
     * Held as text exactly as set, not as a code this class checks.
     */
    private String orderStatus;

    public String getTradingTime() {
        return tradingTime;
    }

    public void setTradingTime(String tradingTime) {
        this.tradingTime = tradingTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
