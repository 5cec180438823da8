/*
 * Lists the sites of one vehicle type, each with its id, name, vehicle count and unreturned-order
 * count, wrapped in a status code and message.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

import java.util.List;

/**
 * Sites of one vehicle type with their vehicle and unreturned counts.
 */
public class AllBicycleSite {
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
        private String site_id;
        private String name;
        /**
         * Both counts are primitive ints, so a count missing from the reply shows 0.
         */
        private int car_num;
        private int order_num;

        public String getSite_id() {
            return site_id;
        }

        public String getName() {
            return name;
        }

        public int getCar_num() {
            return car_num;
        }

        public int getOrder_num() {
            return order_num;
        }
    }
}
