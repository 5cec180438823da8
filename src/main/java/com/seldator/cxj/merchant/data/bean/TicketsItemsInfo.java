/*
 * A mutable holder for one ticket's name, price, shelf flag and unDisposeOrderNum. Its setters
 * store values without checks.
 */
package com.seldator.cxj.merchant.data.bean;

/**
 * One ticket product of the distribution orders' ticket lists.
 */
public class TicketsItemsInfo {
    private String ticketsName;
    /**
     * The price is text, so no rounding or parsing happens here.
     */
    private String ticketsPrice;
    /** On the shelf (true) or taken off it. */
    private boolean shelves;
    /**
     * Held as a string, as set, with no numeric check.
     */
    private String unDisposeOrderNum;

    public String getTicketsName() {
        return ticketsName;
    }

    public void setTicketsName(String ticketsName) {
        this.ticketsName = ticketsName;
    }

    public String getTicketsPrice() {
        return ticketsPrice;
    }

    public void setTicketsPrice(String ticketsPrice) {
        this.ticketsPrice = ticketsPrice;
    }

    public boolean isShelves() {
        // Returns false until setShelves(true) is called, because a boolean field starts false.
        return shelves;
    }

    public void setShelves(boolean shelves) {
        this.shelves = shelves;
    }

    public String getUnDisposeOrderNum() {
        return unDisposeOrderNum;
    }

    public void setUnDisposeOrderNum(String unDisposeOrderNum) {
        this.unDisposeOrderNum = unDisposeOrderNum;
    }
}
