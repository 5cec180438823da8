/*
 * Holds one rental order as its detail reply gives it: the order and merchant numbers, plate,
 * pickup and return sites, phone, status, times and the money involved. Most values arrive as
 * text, including the amounts, so they need parsing before arithmetic. The fields are only read
 * here; anything left out stays null, or 0.0 for the duration.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

/**
 * One rental order with its sites, times and money.
 */
public class BicycleOrderDetailInfo {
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
        private String id;
        private String order_number;
        private String merchant_number;
        private String license_plate;
        private String site_name;
        private String return_site_name;
        private String phone;
        private String order_status;
        private String start_time;
        private String end_time;
        /**
         * This is the only numeric field in the order, a primitive double, so a missing duration
         * reads 0.0.
         */
        private double order_when_long;
        /**
         * Amounts are strings, so new BigDecimal throws NullPointerException on a null one and
         * NumberFormatException on malformed text.
         */
        private String total_money;
        private String deposit;
        private String refund_money;

        public String getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getMerchant_number() {
            return merchant_number;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public String getSite_name() {
            return site_name;
        }

        public String getReturn_site_name() {
            return return_site_name;
        }

        public String getPhone() {
            return phone;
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

        public double getOrder_when_long() {
            return order_when_long;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getRefund_money() {
            return refund_money;
        }
    }
}
