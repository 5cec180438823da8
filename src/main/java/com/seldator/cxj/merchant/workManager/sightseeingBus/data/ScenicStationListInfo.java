/*
 * Carries a list of stations, each with a name, site id, car count and two double sums, plus an
 * integer code and message. Unlike several sibling types it does not implement Serializable, and
 * every getter returns its field unchanged, including null.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.util.List;

public class ScenicStationListInfo {

    private int code;
    private String msg;
    /**
     * Null until setData is called; getData returns this same list reference with no copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String name;
        private String site_id;
        /**
         * The primitive count and sums read as 0 when never set.
         */
        private int car_num;
        /**
         * total_sum and today_sum are separate stored values; nothing in this class derives one
         * from the other.
         */
        private double total_sum;
        private double today_sum;

        public int getCar_num() {
            return car_num;
        }

        public String getName() {
            return name;
        }

        public String getSite_id() {
            return site_id;
        }

        public double getToday_sum() {
            return today_sum;
        }

        public double getTotal_sum() {
            return total_sum;
        }

        public void setCar_num(int car_num) {
            this.car_num = car_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSite_id(String site_id) {
            this.site_id = site_id;
        }

        public void setToday_sum(double today_sum) {
            this.today_sum = today_sum;
        }

        public void setTotal_sum(double total_sum) {
            this.total_sum = total_sum;
        }
    }
}
