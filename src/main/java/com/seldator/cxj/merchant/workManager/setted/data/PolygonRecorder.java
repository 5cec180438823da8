/*
 * Edits the vertex list of a shared PolygonModel and tells an optional listener after each edit:
 * addNewTrack appends a point and cancelLastTrack drops the newest one. Each list change locks on
 * the PolygonModel itself, and the listener is called after the lock is released, on the caller's
 * thread. The separate indicator Polygon is only cleared by removeIndicator.
 */
package com.seldator.cxj.merchant.workManager.setted.data;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;

/**
 * 用于对围栏的一些控制器
 */
public class PolygonRecorder {
    // 监听器
    public onPolygonRecorderListener listener;
    // 具体地址的轨迹
    public PolygonModel polygon;
    // 尾部的多边形指示器
    public Polygon indicator;

    public PolygonRecorder(PolygonModel polygon,
                           onPolygonRecorderListener listener) {
        this.polygon = polygon;
        this.listener = listener;
    }

    /**
     * 添加定位记录
     */
    public void addNewTrack(LatLng track) {
        synchronized (polygon) {
            polygon.tracks.add(track);
        }
        if (listener != null) {
            listener.onPolygonChange(polygon);
        }
    }

    /**
     * 取消最后一个轨迹
     */
    public void cancelLastTrack() {
        // On an empty list the call returns with no notification; without this check size() - 1
        // would be -1 and remove would throw.
        if (polygon.tracks.isEmpty()) {
            return;
        }
        synchronized (polygon) {
            polygon.tracks.remove(polygon.tracks.size() - 1);
        }
        if (listener != null) {
            listener.onPolygonChange(polygon);
        }
    }

    /**
     * 移除指示定位变化
     */
    public void removeIndicator() {
        // Setting the field to null after removal makes a repeated call do nothing.
        if (indicator != null) {
            indicator.remove();
            indicator = null;
        }
    }

    // 定义一个监听器，用于监听围栏顶点的变化。
    public interface onPolygonRecorderListener {
        void onPolygonChange(PolygonModel polygon);
    }

    public onPolygonRecorderListener getListener() {
        return listener;
    }

    public PolygonModel getPolygon() {
        return polygon;
    }

    public void setListener(onPolygonRecorderListener listener) {
        this.listener = listener;
    }

    public void setPolygon(PolygonModel polygon) {
        this.polygon = polygon;
    }
}
