/*
 * Carries a list of cars, each with an id, plate, status, is_shelves string, an int soc_percentage
 * and a boolean charge_status, alongside an integer code and message. getData returns the stored
 * list itself, or null if none was set, so callers iterate it directly after a null check.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.io.Serializable;
import java.util.List;

public class MasterCarInfoList implements Serializable {

    private int code;
    private String msg;
    /**
     * The list reference is returned and replaced as is; changes made through the list from
     * getData are seen by every later reader of this object.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private long orderWhenLong;
        private String car_id;
        private String license_plate;
        private String car_status;
        private String is_shelves;
        /**
         * No range check is applied, so any int passed to setSoc_percentage is returned unchanged
         * by getSoc_percentage.
         */
        private int soc_percentage;
        /**
         * Its getter uses the is-prefix form, isCharge_status, rather than a get-prefix.
         */
        private boolean charge_status;

        public String getCar_id() {
            return car_id;
        }

        public String getCar_status() {
            return car_status;
        }

        public String getIs_shelves() {
            return is_shelves;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public long getOrderWhenLong() {
            return orderWhenLong;
        }

        public int getSoc_percentage() {
            return soc_percentage;
        }

        public boolean isCharge_status() {
            return charge_status;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public void setCar_status(String car_status) {
            this.car_status = car_status;
        }

        public void setCharge_status(boolean charge_status) {
            this.charge_status = charge_status;
        }

        public void setIs_shelves(String is_shelves) {
            this.is_shelves = is_shelves;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }

        public void setOrderWhenLong(long orderWhenLong) {
            this.orderWhenLong = orderWhenLong;
        }

        public void setSoc_percentage(int soc_percentage) {
            this.soc_percentage = soc_percentage;
        }
    }
}
