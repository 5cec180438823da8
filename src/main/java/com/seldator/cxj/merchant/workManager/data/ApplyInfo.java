/*
 * Carries the status code and message the server returns after a join application is submitted.
 */
package com.seldator.cxj.merchant.workManager.data;

public class ApplyInfo {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
