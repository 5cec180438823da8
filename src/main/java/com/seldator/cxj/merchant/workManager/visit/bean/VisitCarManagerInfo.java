/*
 * Pages the cars: hasNextPage and a list of ListBean entries, each with a car's number, online
 * status and position.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.util.List;

/**
 * One page of tour cars (getTourCar).
 */
public class VisitCarManagerInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** A car; tourCarStatus "1" online, "0" offline. */
        public static class ListBean {
            /**
             * A boxed Long, so it may be null.
             */
            private Long id;
            private String tourCarNum;
            private String tourCarStatus;
            /**
             * These coordinates are Strings, unlike the Double positions in the other car replies,
             * so they must be parsed first. For example, Double.parseDouble("30.5") gives 30.5,
             * and a null or non-numeric string throws.
             */
            private String latitude;
            private String longitude;

            public Long getId() {
                return id;
            }

            public String getTourCarNum() {
                return tourCarNum;
            }

            public String getTourCarStatus() {
                return tourCarStatus;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }
        }
    }
}
