/*
 * Models the reply of MainDataPresenterImpl.fetchTicketCount, which is passed whole to the view's
 * onMainDataLoaded. It wraps today's visitor and order counts and a list of per-day sums in a
 * status code and message.
 */
package com.seldator.cxj.merchant.workManager.data;

import java.util.List;

/**
 * Station figures: visitors and orders of today and the daily sums of the last days.
 */
public class MainDataInfo {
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
        private int userNum;
        private int orderNum;
        /**
         * One entry per day, each a date string with its sum as a double; order and length are
         * kept as the server sends them.
         */
        private List<DayListBean> dayList;

        public int getUserNum() {
            return userNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public List<DayListBean> getDayList() {
            return dayList;
        }

        public static class DayListBean {
            private String date;
            private double sum;

            public String getDate() {
                return date;
            }

            public double getSum() {
                return sum;
            }
        }
    }
}
