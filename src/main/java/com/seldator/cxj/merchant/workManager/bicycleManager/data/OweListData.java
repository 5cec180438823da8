/*
 * Holds the arrears list: orders that ended with money still owed, each with plate, numbers,
 * phone, times, duration, four amounts and an arrears status. Only the row type is Serializable,
 * so a single row can travel in an Intent while the wrapper cannot. Every row field uses an object
 * type, so anything missing is null.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Arrears: orders that ended with money still owed. A Data travels in an Intent as extra "oweData".
 */
public class OweListData {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * This class is Serializable with no serialVersionUID, so the JVM derives one from the class
     * shape. Changing its fields can make a row written by one build unreadable by another, though
     * passing it within one run is unaffected.
     */
    public static class Data implements Serializable {
        private String id;
        private String licensePlate;
        private String orderNumber;
        private String phone;
        private String startTime;
        private String endTime;
        private Long orderWhenLong;
        private BigDecimal totalMoney;
        private BigDecimal deposit;
        private BigDecimal money;
        private BigDecimal refundMoney;
        private String arrearageStatus;

        public String getId() {
            return id;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPhone() {
            return phone;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Long getOrderWhenLong() {
            return orderWhenLong;
        }

        public BigDecimal getTotalMoney() {
            return totalMoney;
        }

        public BigDecimal getDeposit() {
            return deposit;
        }

        public BigDecimal getMoney() {
            return money;
        }

        public BigDecimal getRefundMoney() {
            return refundMoney;
        }

        public String getArrearageStatus() {
            return arrearageStatus;
        }
    }
}
