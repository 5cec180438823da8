/*
 * Builds a PointModel from a PointsBean, copying its fields and coordinate and parsing its
 * comma-separated image list with ImageModel.fromRemote. Parsed images are also added to the given
 * ScenicModel. Any exception returns null.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

// 点模型

public class PointModel extends GeoModel {

    public int type;
    public String typeName;
    public LatLng coordinate;
    /**
     * Excluded from serialization, like LineModel.polyline: a live map overlay, not data.
     */
    public transient Marker marker;

    public static PointModel from(ScenicData.DataBean.PointsBean data, ScenicModel scenic) {
        // An id of 0 (the int default) or below is rejected before any parsing.
        if (data == null || data.getId() < 1) {
            return null;
        }
        try {
            PointModel model = new PointModel();
            model.id = String.valueOf(data.getId());
            model.name = data.getName();
            model.describe = data.getDescribe();
            model.type = data.getType();
            model.typeName = data.getTypeName();

            // A missing pointGeom or a list with fewer than two values throws and is caught,
            // returning null; index 0 is taken as latitude.
            double lat = data.getPointGeom().getCoordinates().get(0);
            double lng = data.getPointGeom().getCoordinates().get(1);
            model.coordinate = new LatLng(lat, lng);

            if (data.getImgUrls() != null) {
                String[] split = data.getImgUrls().split(",");
                if (split != null) {
                    for (int i = 0; i < split.length; i += 1) {
                        ImageModel image = ImageModel.fromRemote(split[i]);
                        // Null images from malformed entries are ignored by ArrayHashMap.add.
                        model.images.add(image);

                        if (scenic != null) {
                            scenic.addImage(image);
                        }
                    }
                }
            }

            return model;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
