package com.seldator.cxj.merchant.workManager.visit.bean;

/**
 * Reply to a ticket verification (verifyTicket).
 */
public class VisitTicketVerifyInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
