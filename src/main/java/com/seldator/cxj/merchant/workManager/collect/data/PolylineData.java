package com.seldator.cxj.merchant.workManager.collect.data;

import java.io.Serializable;

/**
 * Reply of getLineById: one line with its name, description, images and coordinates.
 */
public class PolylineData implements Serializable {
    private int code;
    private String msg;
    private ScenicData.DataBean.LinesBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ScenicData.DataBean.LinesBean getData() {
        return data;
    }
}
