/*
 * Holds a result with an int code, a message and a list of short per-car entries: id, plate,
 * status text, shelf text and battery percentage.
 */
package com.seldator.cxj.merchant.ui.station.data;

import java.io.Serializable;
import java.util.List;

public class MasterCarInfoList implements Serializable {

    private int code;
    private String msg;
    /**
     * getData returns this stored list itself, not a copy, so changes through it alter this
     * object; it is null until setData is called.
     */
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One list entry; strings default to null and soc_percentage to 0 when never set.
     */
    public static class DataBean {

        private String car_status;
        /**
         * Plain int with no range check.
         */
        private int soc_percentage;
        private String car_id;
        /**
         * Kept as text like car_status; nothing here maps it to a boolean.
         */
        private String is_shelves;
        private String license_plate;

        public String getCar_status() {
            return car_status;
        }

        public int getSoc_percentage() {
            return soc_percentage;
        }

        public String getCar_id() {
            return car_id;
        }

        public String getIs_shelves() {
            return is_shelves;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public void setCar_status(String car_status) {
            this.car_status = car_status;
        }

        public void setSoc_percentage(int soc_percentage) {
            this.soc_percentage = soc_percentage;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public void setIs_shelves(String is_shelves) {
            this.is_shelves = is_shelves;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }
    }
}
