/*
 * Builds a LineModel from a LinesBean by copying its fields, turning coordinate pairs into the
 * track, and converting its image strings and nested points. Each image and point is also handed
 * to the given ScenicModel, so the scenic model collects everything its lines contain. Any
 * exception during conversion makes the whole line null.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

// 线模型

public class LineModel extends GeoModel {

    public int type;
    public String typeName;
    public final ArrayHashMap<String, PointModel> points = new ArrayHashMap<>();
    public final ArrayList<LatLng> tracks = new ArrayList<>();
    /**
     * Excluded from Java serialization.
     */
    public transient Polyline polyline;

    public static LineModel from(ScenicData.DataBean.LinesBean data, ScenicModel scenic) {
        if (data == null) {
            return null;
        }

        try {
            LineModel model = new LineModel();
            model.id = String.valueOf(data.getId());
            model.name = data.getName();
            model.describe = data.getDescribe();
            model.type = data.getType();
            model.typeName = data.getTypeName();
            if (data.getLineGeom() != null) {
                List<List<Double>> coordinates = data.getLineGeom().getCoordinates();
                if (coordinates != null) {
                    for (int i = 0; i < coordinates.size(); i++) {
                        // Index 0 of each pair is used as latitude and index 1 as longitude; a
                        // pair with fewer than two values throws and the catch below returns null.
                        double lat = coordinates.get(i).get(0);
                        double lng = coordinates.get(i).get(1);
                        model.tracks.add(new LatLng(lat, lng));
                    }
                }
            }

            if (data.getImgUrls() != null) {
                String[] split = data.getImgUrls().split(",");
                if (split != null) {
                    for (int i = 0; i < split.length; i += 1) {
                        // fromRemote returns null for a malformed entry, and ArrayHashMap.add
                        // ignores null, so bad images are dropped without failing the line.
                        ImageModel image = ImageModel.fromRemote(split[i]);
                        model.images.add(image);

                        if (scenic != null) {
                            scenic.addImage(image);
                        }
                    }
                }
            }

            List<ScenicData.DataBean.PointsBean> pointList = data.getPointList();
            if (pointList != null) {
                for (int i = 0; i < pointList.size(); i += 1) {
                    // A point with an id below 1 or broken geometry comes back null and is ignored
                    // by both add calls.
                    PointModel point = PointModel.from(pointList.get(i), scenic);
                    model.points.add(point);

                    if (scenic != null) {
                        scenic.addPoint(point);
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
