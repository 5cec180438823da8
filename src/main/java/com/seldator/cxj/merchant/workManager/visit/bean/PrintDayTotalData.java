/*
 * Carries today's ticket count in num and its money in totalMoney, a BigDecimal.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.math.BigDecimal;

/**
 * Tickets this station master sold today and their money (getPrintDayTotal).
 */
public class PrintDayTotalData {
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
        private int num;
        /**
         * Use compareTo to compare amounts, because equals also checks scale, so 1.0 and 1.00 are
         * not equal.
         */
        private BigDecimal totalMoney;

        public int getNum() {
            return num;
        }

        public BigDecimal getTotalMoney() {
            return totalMoney;
        }
    }
}
