/*
 * Serializable bean that holds an int id, name, int img and line length through plain getters and
 * setters.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

import java.io.Serializable;

public class GeogListData implements Serializable {
    private int id;
    private String name;
    private int img;
    private int lineLength;

    public int getId() {
        return id;
    }

    public int getImg() {
        return img;
    }

    public int getLineLength() {
        return lineLength;
    }

    public String getName() {
        // A null name comes back as an empty string, so callers never get null here.
        return name == null ? "" : name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setLineLength(int lineLength) {
        this.lineLength = lineLength;
    }

    public void setName(String name) {
        this.name = name;
    }
}
