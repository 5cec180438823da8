package com.seldator.cxj.merchant.workManager.data;

/**
 * One tile of the home module grid: its icon and its label.
 */
public class ModuleItemInfo {
    private int img;
    private String content;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
