/*
 * Holds the orders a search returns as a plain list without paging, wrapped in a status code and
 * message. Each row has an id, order number, plate, start and end time, duration and total.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

import java.util.List;

/**
 * Orders found by a search.
 */
public class BicycleOrderInfo {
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
        private String id;
        private String order_number;
        private String license_plate;
        private String start_time;
        private String end_time;
        /**
         * This is a primitive double, so a missing duration reads 0.0; the total next to it is
         * text and stays null when missing.
         */
        private double order_when_long;
        private String total_money;

        public String getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public double getOrder_when_long() {
            return order_when_long;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
