package com.seldator.cxj.merchant.workManager.collect.data;

/**
 * Reply of getScenicById: the area's name and its guide images, a comma-separated list of
 * "key-width*height" entries.
 */
public class ScenicMessageData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String imgTourGuide;

        public String getName() {
            return name;
        }

        public String getImgTourGuide() {
            return imgTourGuide;
        }
    }
}
