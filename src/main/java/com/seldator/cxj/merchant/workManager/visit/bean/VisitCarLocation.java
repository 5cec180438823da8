/*
 * Wraps one car's position in a DataBean.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

/**
 * Position of one tour car (getTourCarLocation).
 */
public class VisitCarLocation {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive doubles default to 0.0, so a missing position reads as 0,0 rather than null.
         */
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
