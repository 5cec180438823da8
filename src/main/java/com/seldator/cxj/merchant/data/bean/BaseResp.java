package com.seldator.cxj.merchant.data.bean;

/**
 * Common reply of the server: code 1 is success, -1 an invalid session, anything else an error
 * whose text is in msg. data holds whatever the call returns, such as a count.
 */
public class BaseResp {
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
