/*
 * Holds one page of a site's vehicles, with the total count and a flag for more pages. The rows
 * mirror the unpaged vehicle list plus a stat text field. No code here writes the fields, so
 * absent values stay 0, null or false.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

import java.util.List;

/**
 * One page of the vehicles of a site.
 */
public class AllBicycleInfoByPage {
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
        private int total;
        /**
         * A reply that omits this flag reads false, the same as the last page.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String car_id;
            private String license_plate;
            private String is_shelves;
            private String car_status;
            private String soc_percentage;
            private long orderWhenLong;
            /**
             * Only this paged row has stat; the unpaged row type lacks it, so the two types cannot
             * stand in for each other.
             */
            private String stat;

            public String getCar_id() {
                return car_id;
            }

            public String getLicense_plate() {
                return license_plate;
            }

            public String getIs_shelves() {
                return is_shelves;
            }

            public String getCar_status() {
                return car_status;
            }

            public String getSoc_percentage() {
                return soc_percentage;
            }

            public long getOrderWhenLong() {
                return orderWhenLong;
            }

            public String getStat() {
                return stat;
            }
        }
    }
}
