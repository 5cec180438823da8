/*
 * Describes one ticket type on a line: type id, line id and name, ticket name, price and an
 * integer verifyTime. Unlike the response beans beside it, it has no code or message and does not
 * wrap a list.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class TicketDataInfo implements Serializable {

    private int ticketTypeId;
    private int lineId;
    private String lineName;
    private String ticketName;
    private BigDecimal price;
    private int verifyTime;

    public int getLineId() {
        return lineId;
    }

    public String getLineName() {
        if(lineName==null){
            return "";
        }
        return lineName;
    }

    /**
     * Price is a BigDecimal returned as stored, so it can be null, while the two name getters fall
     * back to an empty string.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public String getTicketName() {
        if(ticketName==null){
            return "";
        }
        return ticketName;
    }

    public int getTicketTypeId() {
        return ticketTypeId;
    }

    public int getVerifyTime() {
        return verifyTime;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setTicketTypeId(int ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }

    public void setVerifyTime(int verifyTime) {
        this.verifyTime = verifyTime;
    }
}
