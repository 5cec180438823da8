package com.seldator.cxj.merchant.data;

import java.util.List;

/**
 * Sites of one vehicle type to pick from when moving a vehicle to another site.
 */
public class GetSiteDataBean {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
