/*
 * Lists the call-number stations, each an int id and a name, wrapped in a status code and message.
 */
package com.seldator.cxj.merchant.workManager.boat.data;

import java.util.List;

/**
 * Reply of car/appCall/getCallSite: the call-number stations.
 */
public class CruiseBoatQueueStationInfo {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is a primitive int, so a station without an id reads 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
