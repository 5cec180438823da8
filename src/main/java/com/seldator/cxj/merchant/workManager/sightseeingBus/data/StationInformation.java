package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

/**
 * Reply of the site income request: the site's name and address with its today and total income.
 */
public class StationInformation {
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
        private String name;
        private String address;
        private double today_sum;
        private double total_sum;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public double getToday_sum() {
            return today_sum;
        }

        public double getTotal_sum() {
            return total_sum;
        }
    }
}
