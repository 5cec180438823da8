/*
 * Polygon model that keeps an ordered vertex track, its points keyed by id, and the map Polygon
 * drawn for it; nothing in this class fills them.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;

import java.util.ArrayList;

// 面模型

public class PolygonModel extends GeoModel {

    public final ArrayHashMap<String, PointModel> points = new ArrayHashMap<>();
    public final ArrayList<LatLng> tracks = new ArrayList<>();
    public Polygon polygon;

}
