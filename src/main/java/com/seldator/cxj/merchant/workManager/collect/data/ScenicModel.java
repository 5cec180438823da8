/*
 * Aggregates a scenic area's points, lines and polygons in keyed collections, plus the images it
 * inherits from GeoModel. from builds one from a DataBean and passes itself into LineModel.from
 * and PointModel.from, so points and images nested in lines are collected too. The same object
 * also holds data lists, a choice tag, a transcribe flag and TranscribeData; each setter for those
 * saves the whole model through SpUtils.putSerializable under the int id as text, so setId must
 * run first or the save goes under "0".
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import com.seldator.ble.merchant.utils.SpUtils;

import java.io.Serializable;
import java.util.List;

// 景点模型

public class ScenicModel extends GeoModel {

    /**
     * Holds top-level points and every point found in a line's point list.
     */
    public final ArrayHashMap<String, PointModel> points = new ArrayHashMap<>();
    public final ArrayHashMap<String, LineModel> lines = new ArrayHashMap<>();
    public final ArrayHashMap<String, PolygonModel> polygons = new ArrayHashMap<>();


    private List<PolylineData> polylineData;
    private List<PointData> pointData;
    private List<PolygonData> polygonData;

    public int getChoiceTag() {
        return choiceTag;
    }

    public void setChoiceTag(int choiceTag) {
        this.choiceTag = choiceTag;
        // Saves the whole model after each change, not just this field.
        SpUtils.putSerializable(getIdString(), this);
    }

    private int choiceTag;

    public List<PolygonData> getPolygonData() {
        return polygonData;
    }

    public void setPolygonData(List<PolygonData> polygonData) {
        this.polygonData = polygonData;
        SpUtils.putSerializable(getIdString(), this);
    }

    public List<PolylineData> getPolylineData() {
        return polylineData;
    }

    public void setPolylineData(List<PolylineData> polylineData) {
        this.polylineData = polylineData;
        SpUtils.putSerializable(getIdString(), this);
    }

    /**
     * Hides GeoModel's String id inside this class; getKey still returns the inherited String id,
     * which setId does not change.
     */
    private int id;

    /**
     * Key used for every save: an unset id of 0 gives "0".
     */
    String getIdString() {
        return String.valueOf(id);
    }

    public int getId() {
        return id;
    }

    public List<PointData> getPointData() {
        return pointData;
    }

    public void setPointData(List<PointData> pointData) {
        this.pointData = pointData;
        SpUtils.putSerializable(getIdString(), this);
    }

    public void setId(int id) {
        this.id = id;
    }

    private TranscribeData data;

    public boolean isTranscribe_status() {
        return transcribe_status;
    }

    public void setTranscribe_status(boolean transcribe_status) {
        this.transcribe_status = transcribe_status;
        SpUtils.putSerializable(getIdString(), this);
    }

    private boolean transcribe_status;

    public TranscribeData getData() {
        return data;
    }

    public void setData(TranscribeData data) {
        this.data = data;
        SpUtils.putSerializable(getIdString(), this);
    }

    public void addPoint(PointModel model) {
        // Null models and duplicate ids are ignored, following ArrayHashMap.add.
        this.points.add(model);
    }

    public void addLine(LineModel model) {
        this.lines.add(model);
    }

    public void addImage(ImageModel model) {
        this.images.add(model);
    }

    public void addPolygon(PolygonModel model) {
        this.polygons.add(model);
    }

    public void removePoint(PointModel model) {
        // Removes by the model's key, so any instance with the same id removes the stored one.
        this.points.remove(model);
    }

    public void removeLine(LineModel model) {
        this.lines.remove(model);
    }

    public void removeImage(ImageModel model) {
        this.images.remove(model);
    }

    public void removePolygon(PolygonModel model) {
        this.polygons.remove(model);
    }

    public static ScenicModel from(ScenicData.DataBean data) {
        if (data == null) {
            return null;
        }

        ScenicModel model = new ScenicModel();

        // Lines go first, so points in their point lists are already stored; a top-level point
        // with the same id is then skipped as a duplicate and the line's instance stays.
        List<ScenicData.DataBean.LinesBean> lines = data.getLines();
        if (lines != null) {
            for (int i = 0; i < lines.size(); i += 1) {
                LineModel line = LineModel.from(lines.get(i), model);
                // A line whose conversion failed is null and is ignored here.
                model.addLine(line);
            }
        }

        List<ScenicData.DataBean.PointsBean> points = data.getPoints();
        if (points != null) {
            for (int i = 0; i < points.size(); i += 1) {
                PointModel point = PointModel.from(points.get(i), model);
                model.addPoint(point);
            }
        }
        return model;
    }


    /**
     * Point fields with the same PointGeomBean geometry as PointsBean, but without type or
     * typeName.
     */
    public static class pointDataBean implements Serializable {
        private String describe;
        private int id;
        private String imgUrls;
        private String name;

        public ScenicData.DataBean.PointsBean.PointGeomBean getPointGeom() {
            return pointGeom;
        }

        public void setPointGeom(ScenicData.DataBean.PointsBean.PointGeomBean pointGeom) {
            this.pointGeom = pointGeom;
        }

        private ScenicData.DataBean.PointsBean.PointGeomBean pointGeom;
        private int scenicId;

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

        public int getScenicId() {
            return scenicId;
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

        public void setScenicId(int scenicId) {
            this.scenicId = scenicId;
        }
    }

    /**
     * A recording with an id, name, image file paths and a list of coordinates; stored on the
     * model through setData, which saves it.
     */
    public static class TranscribeData implements Serializable {
        private int id;
        private List<FilePath> imgList;
        private List<LatLngData> list;
        private String name;

        public int getId() {
            return id;
        }

        public List<FilePath> getImgList() {
            return imgList;
        }

        public List<LatLngData> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgList(List<FilePath> imgList) {
            this.imgList = imgList;
        }

        public void setList(List<LatLngData> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One recorded position as separate latitude and longitude doubles.
         */
        public static class LatLngData implements Serializable {
            private double latitude;
            private double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }
        }

        /**
         * Wraps a single image file path.
         */
        public static class FilePath implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

    }
}
