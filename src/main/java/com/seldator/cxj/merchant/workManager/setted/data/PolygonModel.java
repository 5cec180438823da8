package com.seldator.cxj.merchant.workManager.setted.data;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;

import java.util.ArrayList;

/**
 * 围栏数据模型
 * 定义一个围栏数据的最小集
 *
 */
public class PolygonModel {
    // 围栏的顶点
    public final ArrayList<LatLng> tracks = new ArrayList<>();

    // 围栏的具现化对象
    public Polygon polygon;
}
