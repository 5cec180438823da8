package com.seldator.cxj.merchant.data.bean;

import java.util.Map;

/**
 * Visitor flow of the scenic area: data maps each day, as yyyyMMdd, to that day's count.
 */
public class ScenicFlowBean {
    private int code;
    private String msg;
    private Map<String, Integer> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, Integer> getData() {
        return data;
    }
}
