/*
 * Holds a vehicle's last reported position as latitude and longitude, with the time of that report
 * as text.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

/**
 * Last reported position of a vehicle.
 */
public class BicycleLocationInfo {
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
         * Both values are boxed, so a position missing from the reply is null and must be checked
         * before unboxing.
         */
        private Double lat;
        private Double lon;
        private String lastTime;

        public Double getLat() {
            return lat;
        }

        public Double getLon() {
            return lon;
        }

        public String getLastTime() {
            return lastTime;
        }
    }
}
