/*
 * Lists the lines as a bare list under data, with no paging. Each DataBean pairs the line's
 * course, a list of coordinate pairs, with its stops as PlayPoisBean entries.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.util.List;

/**
 * The lines in operation with their course and stops (getPlayLineList).
 */
public class AllLineInfo {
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
        private int playLineId;
        private String name;
        private LineGeomBean lineGeom;
        private List<PlayPoisBean> playPois;

        public int getPlayLineId() {
            return playLineId;
        }

        public String getName() {
            return name;
        }

        public LineGeomBean getLineGeom() {
            return lineGeom;
        }

        public List<PlayPoisBean> getPlayPois() {
            return playPois;
        }

        /** The line as [latitude, longitude] pairs. */
        public static class LineGeomBean {
            /**
             * Each inner list is one point, so reading its index 0 and 1 needs at least two
             * numbers; a shorter entry throws IndexOutOfBoundsException.
             */
            private List<List<Double>> coordinates;

            public List<List<Double>> getCoordinates() {
                return coordinates;
            }
        }

        /** A stop of the line. */
        public static class PlayPoisBean {
            private int id;
            private String name;
            /**
             * index is the stop's place along the line, and nothing here sorts playPois by it, so
             * sort first where order matters.
             */
            private int index;
            /**
             * Boxed Doubles that may be null; unboxing a null throws NullPointerException.
             */
            private Double latitude;
            private Double longitude;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getIndex() {
                return index;
            }

            public Double getLatitude() {
                return latitude;
            }

            public Double getLongitude() {
                return longitude;
            }
        }
    }
}
