/*
 * Pairs a description with an Integer id through plain accessors; the id is boxed, so it can be
 * null, and unboxing a null id to int throws.
 */
package com.seldator.cxj.merchant.workManager.setted.data;

import java.io.Serializable;

public class ItemConfigInfo implements Serializable {

    private String describe;
    private Integer describeId;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Integer getDescribeId() {
        return describeId;
    }

    public void setDescribeId(Integer describeId) {
        this.describeId = describeId;
    }
}
