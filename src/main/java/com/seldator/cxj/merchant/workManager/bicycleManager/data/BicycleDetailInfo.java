/*
 * Holds one vehicle's full record: its identity, shelf and status flags, lock connection values,
 * pricing, and the order it is in with its money. Prices and limits arrive as text, times as longs
 * and money as BigDecimal. No code here sets the fields, so absent ones stay null or 0.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

import java.math.BigDecimal;

/**
 * One vehicle with its prices, lock keys and the order it is in.
 */
public class BicycleDetailInfo {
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
        private String license_plate;
        private String billing_type;
        private String is_shelves;
        private String car_status;
        private String phone;
        private String version;
        private String blue_password;
        private String blue_aes;
        private String imei;
        /**
         * start_time and orderWhenLong are primitive longs, so a value the reply leaves out reads
         * 0 rather than null.
         */
        private long start_time;
        private long orderWhenLong;
        /**
         * deposit and totalMoney are BigDecimal and null when absent. Compare them with compareTo,
         * because equals also weighs scale and treats 1.0 and 1.00 as different.
         */
        private BigDecimal deposit;
        /**
         * These price and limit fields are strings and must be parsed before any arithmetic; a
         * null or blank value fails to parse.
         */
        private String limit_number;
        private String soc_percentage;
        private String start_price;
        private String unit_price;
        private String unit_time;
        private String once_price;
        private String order_id;
        /**
         * This is a boxed Integer, so an unreported online state is null and must be checked
         * before unboxing.
         */
        private Integer online;
        private BigDecimal totalMoney;

        public String getId() {
            return id;
        }

        public String getLicense_plate() {
            return license_plate;
        }

        public String getBilling_type() {
            return billing_type;
        }

        public String getIs_shelves() {
            return is_shelves;
        }

        public String getCar_status() {
            return car_status;
        }

        public String getPhone() {
            return phone;
        }

        public String getVersion() {
            return version;
        }

        public String getBlue_password() {
            return blue_password;
        }

        public String getBlue_aes() {
            return blue_aes;
        }

        public String getImei() {
            return imei;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getOrderWhenLong() {
            return orderWhenLong;
        }

        public BigDecimal getDeposit() {
            return deposit;
        }

        public String getLimit_number() {
            return limit_number;
        }

        public String getSoc_percentage() {
            return soc_percentage;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getUnit_time() {
            return unit_time;
        }

        public String getOnce_price() {
            return once_price;
        }

        public String getOrder_id() {
            return order_id;
        }

        public Integer getOnline() {
            return online;
        }

        public BigDecimal getTotalMoney() {
            return totalMoney;
        }
    }
}
