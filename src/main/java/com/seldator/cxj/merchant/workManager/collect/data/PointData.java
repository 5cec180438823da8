package com.seldator.cxj.merchant.workManager.collect.data;

import java.io.Serializable;

/**
 * Reply of getPointById: one point with its name, description, type, images and coordinate.
 */
public class PointData implements Serializable {
    private int code;
    private String msg;
    private ScenicData.DataBean.PointsBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ScenicData.DataBean.PointsBean getData() {
        return data;
    }
}
