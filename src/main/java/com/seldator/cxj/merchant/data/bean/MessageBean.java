/*
 * Holds one message text, which callers read and replace freely.
 */
package com.seldator.cxj.merchant.data.bean;

public class MessageBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
