/*
 * Holds an unpaged list of car positions, each with a latitude, a longitude and the driver's
 * phone.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.util.List;

/**
 * Positions of the tour cars on the road and their drivers' phones (getTourCarList).
 */
public class TourCarLocationInfo {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Boxed Doubles that may be null, so check them before unboxing.
         */
        private Double latitude;
        private Double longitude;
        private String driverPhone;

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getDriverPhone() {
            return driverPhone;
        }
    }
}
