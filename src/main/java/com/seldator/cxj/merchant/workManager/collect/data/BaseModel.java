/*
 * Empty base type extended by ImageModel and PolygonData; it declares no members.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

public class BaseModel {
}
