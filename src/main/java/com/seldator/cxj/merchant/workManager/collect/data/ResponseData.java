package com.seldator.cxj.merchant.workManager.collect.data;

/**
 * Plain reply of a write call: code (1 done, -1 session expired) and msg.
 */
public class ResponseData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
