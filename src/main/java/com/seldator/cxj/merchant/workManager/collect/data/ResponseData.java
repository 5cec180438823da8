package com.seldator.cxj.merchant.workManager.collect.data;

/**
 * Reply of the write calls: code 1 means done, -1 an expired session; data carries the new id
 * (a number, which Gson reads as a Double) after an add.
 */
public class ResponseData {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
