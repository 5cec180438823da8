/*
 * Holds the unpaged vehicle list of one site: a status code and message around a plain list of
 * rows. Each row keeps the id, plate, shelf flag, status and battery level as text, with
 * orderWhenLong as a number. The fields are only read, so omitted values stay null or 0.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

import java.util.List;

/**
 * Vehicles of one site (bicycles, boats, tents, yachts, electric and rental cars alike).
 */
public class AllBicycleInfo {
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
        private String car_id;
        private String license_plate;
        private String is_shelves;
        private String car_status;
        private String soc_percentage;
        /**
         * This is a primitive long, so a vehicle without this value reads 0, not null.
         */
        private long orderWhenLong;

        public String getCar_id() {
            return car_id;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public String getIs_shelves() {
            return is_shelves;
        }

        public String getCar_status() {
            return car_status;
        }

        public String getSoc_percentage() {
            return soc_percentage;
        }

        public long getOrderWhenLong() {
            return orderWhenLong;
        }
    }
}
