package com.seldator.cxj.merchant.workManager.visit.bean;

import java.math.BigDecimal;

/**
 * Tour-car order totals for a date range (getDayIncome).
 */
public class DayIncome {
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

    /** Orders, riders, takings, refunds and takings less refunds; the sums are null when there is nothing. */
    public static class DataBean {
        private int num;
        private int userNum;
        private BigDecimal sum;
        private BigDecimal refundSum;
        private BigDecimal sumTotal;

        public int getNum() {
            return num;
        }

        public int getUserNum() {
            return userNum;
        }

        public BigDecimal getSum() {
            return sum;
        }

        public BigDecimal getRefundSum() {
            return refundSum;
        }

        public BigDecimal getSumTotal() {
            return sumTotal;
        }
    }
}
