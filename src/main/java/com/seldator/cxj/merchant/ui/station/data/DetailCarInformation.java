/*
 * Holds a result with an int code, a message and one DataBean of car details, all through plain
 * getters and setters with no checks. The outer class and DataBean both implement Serializable,
 * which Java serialization needs for every object in the graph, so the whole result can be written
 * out as one unit.
 */
package com.seldator.cxj.merchant.ui.station.data;

import java.io.Serializable;

public class DetailCarInformation implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called.
     */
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Car detail values; numeric fields left unset read as 0, so an unset price or speed cannot be
     * told apart from a real zero.
     */
    public static class DataBean implements Serializable {

        /**
         * Prices and amounts are doubles, so sums of them can carry binary rounding error.
         */
        private double travel_price;
        private double lock_car_price;
        private double total_money;
        private String license_plate;
        /**
         * Stored as a raw long with no unit conversion here; usingTime below is kept the same way.
         */
        private long start_time;
        private int top_speed;
        private double deposit;
        private long usingTime;
        private double starting_price;
        private int limit_number;
        /**
         * Field names mix snake_case and camelCase; getters and setters follow each name as
         * written.
         */
        private String codeUrl;
        /**
         * Kept as text; nothing here parses it, so comparisons are on the string values.
         */
        private String is_shelves;
        private String car_status;

        public double getTravel_price() {
            return travel_price;
        }

        public double getLock_car_price() {
            return lock_car_price;
        }

        public double getTotal_money() {
            return total_money;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getTop_speed() {
            return top_speed;
        }

        public double getDeposit() {
            return deposit;
        }

        public long getUsingTime() {
            return usingTime;
        }

        public double getStarting_price() {
            return starting_price;
        }

        public int getLimit_number() {
            return limit_number;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getIs_shelves() {
            return is_shelves;
        }

        public String getCar_status() {
            return car_status;
        }

        public void setTravel_price(double travel_price) {
            this.travel_price = travel_price;
        }

        public void setLock_car_price(double lock_car_price) {
            this.lock_car_price = lock_car_price;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setTop_speed(int top_speed) {
            this.top_speed = top_speed;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public void setUsingTime(long usingTime) {
            this.usingTime = usingTime;
        }

        public void setStarting_price(double starting_price) {
            this.starting_price = starting_price;
        }

        public void setLimit_number(int limit_number) {
            this.limit_number = limit_number;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setIs_shelves(String is_shelves) {
            this.is_shelves = is_shelves;
        }

        public void setCar_status(String car_status) {
            this.car_status = car_status;
        }
    }
}
