package com.seldator.cxj.merchant.workManager.setted.data;

import java.io.Serializable;
import java.util.List;

/**
 * The scenic area's fence areas. type "1" is an allowed and "2" a forbidden area; status "1" is
 * on. The polygon is a GeoJSON MultiPolygon whose points are read as [lat, lng].
 */
public class AreaPolygonInfo {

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
        private Long id;
        private String areaId;
        private String type;
        private String status;
        private double latitude;
        private double longitude;
        private Polygon polygon;

        public Long getId() {
            return id;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public Polygon getPolygon() {
            return polygon;
        }
    }

    public static class Polygon implements Serializable {
        private List<List<List<List<Double>>>> coordinates;

        public List<List<List<List<Double>>>> getCoordinates() {
            return coordinates;
        }
    }
}
