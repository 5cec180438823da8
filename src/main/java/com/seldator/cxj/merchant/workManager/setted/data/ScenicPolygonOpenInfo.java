package com.seldator.cxj.merchant.workManager.setted.data;

/**
 * Reply to the fence-open query; no field of it is read.
 */
public class ScenicPolygonOpenInfo {
}
