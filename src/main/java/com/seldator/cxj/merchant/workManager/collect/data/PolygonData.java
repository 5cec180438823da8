/*
 * Bean for a polygon with a list of strings, a description, an int id and a name, held in private
 * fields behind plain getters and setters with no checks.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import java.util.List;

public class PolygonData extends BaseModel{

    private List<String> polygon;
    private String polygonDescribe;
    private int polygonId;
    private String polygonName;

    public List<String> getPolygon() {
        return polygon;
    }

    public String getPolygonDescribe() {
        return polygonDescribe;
    }

    public int getPolygonId() {
        return polygonId;
    }

    public String getPolygonName() {
        return polygonName;
    }

    public void setPolygon(List<String> polygon) {
        this.polygon = polygon;
    }

    public void setPolygonDescribe(String polygonDescribe) {
        this.polygonDescribe = polygonDescribe;
    }

    public void setPolygonId(int polygonId) {
        this.polygonId = polygonId;
    }

    public void setPolygonName(String polygonName) {
        this.polygonName = polygonName;
    }
}
