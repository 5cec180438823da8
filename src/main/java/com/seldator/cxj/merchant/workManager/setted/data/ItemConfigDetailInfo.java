/*
 * Carries four strings (two descriptions, an id and a title) through plain getters and setters
 * with no checks; being Serializable, an instance can be passed whole.
 */
package com.seldator.cxj.merchant.workManager.setted.data;

import java.io.Serializable;

public class ItemConfigDetailInfo implements Serializable {

    private String describeOne;
    private String describeTwo;
    /**
     * Unlike ItemConfigInfo, the id is kept here as a String, so matching the two classes needs a
     * conversion.
     */
    private String describeId;
    private String title;

    public String getDescribeOne() {
        return describeOne;
    }

    public void setDescribeOne(String describeOne) {
        this.describeOne = describeOne;
    }

    public String getDescribeTwo() {
        return describeTwo;
    }

    public void setDescribeTwo(String describeTwo) {
        this.describeTwo = describeTwo;
    }

    public String getDescribeId() {
        return describeId;
    }

    public void setDescribeId(String describeId) {
        this.describeId = describeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
