/*
 * Holds a response made of an int code, a message and a list of Data entries, where each entry
 * pairs the coordinates in gcj_lat and gcj_lon with a license_plate string; it has only plain
 * getters and setters.
 */
package com.seldator.cxj.merchant.workManager.setted.data;

import java.io.Serializable;
import java.util.List;

public class AllDeviceLocationInfo implements Serializable {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is an inner class, not a static one, so every instance is tied to an enclosing
     * AllDeviceLocationInfo and has to be created as outer.new Data(); serializing one also writes
     * that outer object.
     */
    public class Data implements Serializable{

        /**
         * The coordinates are boxed Double values, so either can be null, and unboxing a null one
         * to double throws NullPointerException.
         */
        private Double gcj_lat;
        private Double gcj_lon;
        private String license_plate;

        public Double getGcj_lat() {
            return gcj_lat;
        }

        public void setGcj_lat(Double gcj_lat) {
            this.gcj_lat = gcj_lat;
        }

        public Double getGcj_lon() {
            return gcj_lon;
        }

        public void setGcj_lon(Double gcj_lon) {
            this.gcj_lon = gcj_lon;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public void setLicense_plate(String license_plate) {
            this.license_plate = license_plate;
        }
    }
}
