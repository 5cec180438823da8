/*
 * Image entry keyed by its path, LOCAL unless built by fromRemote, with width and height as
 * doubles.
 */
package com.seldator.cxj.merchant.workManager.collect.data;

// 图片模型

public class ImageModel extends BaseModel implements ArrayHashMap.ArrayHashMapValue<String> {

    public static final int LOCAL = 0;
    public static final int REMOTE = 1;

    public double width;
    public double height;

    public String path;
    public int type = LOCAL;

    /**
     * Parses "path-width*height", splitting on the last '-' and then on '*': "a.jpg-640*480" gives path
     * a.jpg, width 640, height 480.
     */
    public static ImageModel fromRemote(String info) {
        if (info == null || info.isEmpty()) return null;

        try {
            ImageModel model = new ImageModel();
            model.type = REMOTE;

            int sep = info.lastIndexOf('-');
            model.path = info.substring(0, sep);

            String[] sizeStr = info.substring(sep + 1).split("\\*");
            model.width = Double.valueOf(sizeStr[0]);
            model.height = Double.valueOf(sizeStr[1]);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getKey() {
        return path;
    }

}
