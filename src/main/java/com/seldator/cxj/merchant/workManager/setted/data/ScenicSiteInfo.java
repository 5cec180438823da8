/*
 * Models the list of rental stations as code, msg and rows. Each row gives a station's id, name
 * and two status flags as strings, its latitude and longitude as primitive doubles, and a boxed
 * radius.
 */
package com.seldator.cxj.merchant.workManager.setted.data;

import java.io.Serializable;
import java.util.List;

/**
 * The scenic area's rental stations. siteStatus "1" is open; returnType "1" lets the radius and
 * position be changed.
 */
public class ScenicSiteInfo {

    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String id;
        private String name;
        private String siteStatus;
        private String returnType;
        /**
         * Primitive doubles, so a missing position reads as 0.0 rather than null.
         */
        private double latitude;
        private double longitude;
        /**
         * A boxed Integer, so unboxing it when the reply omits a radius throws
         * NullPointerException.
         */
        private Integer radius;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSiteStatus() {
            return siteStatus;
        }

        public String getReturnType() {
            return returnType;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public Integer getRadius() {
            return radius;
        }
    }
}
