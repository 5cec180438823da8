/*
 * Nested beans for scenic data: an envelope with code, msg and a DataBean, which holds line and
 * point beans. Lines carry a list of coordinate pairs and their own point list; points carry one
 * coordinate pair. LineModel.from, PointModel.from and ScenicModel.from read these beans into the
 * model classes. All fields are plain, with no validation on set or get.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import java.io.Serializable;
import java.util.List;

/**
 * 景点数据
 */
public class ScenicData implements Serializable {

    /**
     * May be null, in which case ScenicModel.from returns null.
     */
    private DataBean data;
    private String msg;
    /**
     * Stored as given; nothing here checks code or msg.
     */
    private int code;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }



    /**
     * Either list may be null; ScenicModel.from skips a null list.
     */
    public static class DataBean implements Serializable {

        private List<LinesBean> lines;
        private List<PointsBean> points;

        public List<LinesBean> getLines() {
            return lines;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        public void setLines(List<LinesBean> lines) {
            this.lines = lines;
        }

        public void setPoints(List<PointsBean> points) {
            this.points = points;
        }

        /**
         * One line, read by LineModel.from into a LineModel.
         */
        public static class LinesBean implements Serializable {

            private String describe;
            /**
             * Becomes the LineModel's string id and key.
             */
            private int id;
            /**
             * Comma-separated entries, each in the path-width*height form ImageModel.fromRemote
             * parses.
             */
            private String imgUrls;
            private LineGeomBean lineGeom;
            private String name;
            private int scenicId;
            private int type ;
            private String typeName;
            /**
             * Each entry becomes a PointModel on the line and is also added to the scenic model.
             */
            private List<PointsBean> pointList;

            public String getDescribe() {
                return describe;
            }

            public int getId() {
                return id;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public LineGeomBean getLineGeom() {
                return lineGeom;
            }

            public String getName() {
                return name;
            }

            public List<PointsBean> getPointList() {
                return pointList;
            }

            public int getScenicId() {
                return scenicId;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }

            public void setLineGeom(LineGeomBean lineGeom) {
                this.lineGeom = lineGeom;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPointList(List<PointsBean> pointList) {
                this.pointList = pointList;
            }

            public void setScenicId(int scenicId) {
                this.scenicId = scenicId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            /**
             * Geometry of a line; only coordinates is read by LineModel.from.
             */
            public static class LineGeomBean implements Serializable {

                private String type;
                /**
                 * Each inner list is one pair: latitude at index 0, longitude at index 1.
                 */
                private List<List<Double>> coordinates;

                public String getType() {
                    return type;
                }

                public List<List<Double>> getCoordinates() {
                    return coordinates;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setCoordinates(List<List<Double>> coordinates) {
                    this.coordinates = coordinates;
                }
            }
        }

        /**
         * One point, read by PointModel.from into a PointModel.
         */
        public static class PointsBean implements Serializable {

            private String describe;
            /**
             * Values below 1 make PointModel.from return null.
             */
            private int id;
            private String imgUrls;
            private String name;
            /**
             * Must be non-null with at least two coordinates, or PointModel.from returns null.
             */
            private PointGeomBean pointGeom;
            private int scenicId;
            private int type ;
            private String typeName;

            public String getDescribe() {
                return describe;
            }

            public int getId() {
                return id;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public String getName() {
                return name;
            }

            public PointGeomBean getPointGeom() {
                return pointGeom;
            }

            public int getScenicId() {
                return scenicId;
            }

            public int getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPointGeom(PointGeomBean pointGeom) {
                this.pointGeom = pointGeom;
            }

            public void setScenicId(int scenicId) {
                this.scenicId = scenicId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            /**
             * Geometry of a single point; only coordinates is read by PointModel.from.
             */
            public static class PointGeomBean implements Serializable {

                private String type;
                /**
                 * Latitude at index 0, longitude at index 1.
                 */
                private List<Double> coordinates;

                public String getType() {
                    return type;
                }

                public List<Double> getCoordinates() {
                    return coordinates;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setCoordinates(List<Double> coordinates) {
                    this.coordinates = coordinates;
                }
            }
        }
    }
}
