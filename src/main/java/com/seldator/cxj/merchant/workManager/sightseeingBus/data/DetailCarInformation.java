/*
 * Carries a response about one car: an integer code, a message and a nested DataBean with the
 * car's plate, status, time values, prices, deposit, limits and contact fields. Callers read code
 * and msg from the outer object and the car details through getData, which returns null when no
 * DataBean has been set. Every accessor here only stores or returns its field, with one
 * null-to-empty mapping for userPhone.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.io.Serializable;

public class DetailCarInformation implements Serializable {

    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers check it before reading any car detail.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Per-car detail record; its numeric fields default to zero when never set, so a zero price,
     * limit or time cannot be told apart from one that was never filled in.
     */
    public static class DataBean {
        private String license_plate;
        private String car_status;
        /**
         * start_time and usingTime are kept as raw long values; this class does no unit conversion
         * or formatting on them.
         */
        private long start_time;
        private long usingTime;
        private int limit_number;
        private double lock_car_price;
        private double travel_price;
        private double deposit;
        private String is_shelves;

        private String userPhone;
        private String codeUrl;
        private int top_speed;

        /**
         * Money amounts are held as double, so sums of them can carry binary rounding error, for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double starting_price;
        private double total_money;

        public String getCar_status() {
            return car_status;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public double getDeposit() {
            return deposit;
        }

        public String getIs_shelves() {
            return is_shelves;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public int getLimit_number() {
            return limit_number;
        }

        public double getLock_car_price() {
            return lock_car_price;
        }

        public long getStart_time() {
            return start_time;
        }

        public double getStarting_price() {
            return starting_price;
        }

        public int getTop_speed() {
            return top_speed;
        }

        public double getTotal_money() {
            return total_money;
        }

        public double getTravel_price() {
            return travel_price;
        }

        /**
         * Unlike the other string getters in this record, userPhone is mapped from null to an
         * empty string, so callers can call length or equals on the result without a null check.
         */
        public String getUserPhone() {
            return userPhone == null ? "" : userPhone;
        }

        public long getUsingTime() {
            return usingTime;
        }

        public void setCar_status(String car_status) {
            this.car_status = car_status;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public void setIs_shelves(String is_shelves) {
            this.is_shelves = is_shelves;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public void setLimit_number(int limit_number) {
            this.limit_number = limit_number;
        }

        public void setLock_car_price(double lock_car_price) {
            this.lock_car_price = lock_car_price;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setStarting_price(double starting_price) {
            this.starting_price = starting_price;
        }

        public void setTop_speed(int top_speed) {
            this.top_speed = top_speed;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public void setTravel_price(double travel_price) {
            this.travel_price = travel_price;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setUsingTime(long usingTime) {
            this.usingTime = usingTime;
        }
    }
}
