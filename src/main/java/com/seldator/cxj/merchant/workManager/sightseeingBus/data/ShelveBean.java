package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

/**
 * Reply of a shelve request; data echoes the shelves value, "1" on shelf and "0" off shelf.
 */
public class ShelveBean {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
