/*
 * Shared fields for geographic models, with id as the ArrayHashMap key, so a model with a null id
 * is never stored in any ArrayHashMap; each model also keeps its own keyed images.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

// 地理模型

public class GeoModel implements ArrayHashMap.ArrayHashMapValue<String> {

    public String id;
    public String name;
    public String describe;
    public final ArrayHashMap<String, ImageModel> images = new ArrayHashMap<>();

    @Override
    public String getKey() {
        return id;
    }

}
