/*
 * Models the reply of OrderByPhonePresenter.fetchOrdersByPhone, which OrderByPhoneObserver hands
 * to its view. It holds a status code, a message and a flat list of orders rather than a paged
 * object. Each order keeps its number, type, status and times as strings, its length as a long and
 * its total money as a double.
 */
package com.seldator.cxj.merchant.workManager.data;

import java.io.Serializable;
import java.util.List;

/**
 * Orders of one phone number over a date range, of every vehicle type.
 */
public class GetOrderByPhoneInfo {
    private int code;
    private String msg;
    /**
     * A list directly, with no page wrapper or next-page flag; null if the reply leaves it out.
     */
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

    /** Passed between screens inside an Intent, hence Serializable. */
    public static class DataBean implements Serializable {
        private String id;
        private String order_number;
        private String order_type;
        private String order_status;
        private String start_time;
        private String end_time;
        /** Length of the order in seconds. */
        private long order_when_long;
        /**
         * Held as a double, reading 0.0 when the reply omits it.
         */
        private double total_money;

        public String getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public long getOrder_when_long() {
            return order_when_long;
        }

        public double getTotal_money() {
            return total_money;
        }
    }
}
