package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

/**
 * Reply of a lock or unlock request: only the code and the message.
 */
public class LockStatusBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
