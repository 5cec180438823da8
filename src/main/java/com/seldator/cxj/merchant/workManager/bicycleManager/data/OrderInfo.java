/*
 * Holds the order a vehicle is in: its id, status text, deposit and total, wrapped in a status
 * code and message.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

import java.math.BigDecimal;

/**
 * The order a vehicle is in.
 */
public class OrderInfo {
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
        private String order_status;
        /**
         * Money is BigDecimal and null when absent. Compare amounts with compareTo, because equals
         * treats 5.0 and 5.00 as unequal.
         */
        private BigDecimal deposit;
        private BigDecimal total_money;

        public String getId() {
            return id;
        }

        public String getOrder_status() {
            return order_status;
        }

        public BigDecimal getDeposit() {
            return deposit;
        }

        public BigDecimal getTotal_money() {
            return total_money;
        }
    }
}
