/*
 * Wraps the wallet reply: a status code and message around the verified total and the withdrawable
 * balance.
 */
package com.seldator.cxj.merchant.ui.account.data;

/**
 * The merchant's platform wallet: verified total and withdrawable balance.
 */
public class PEBean {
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
        /**
         * These are boxed Double values, so a figure missing from the reply is null, and unboxing
         * it to double throws NullPointerException.
         */
        private Double totalSubMoney;
        private Double balance;

        public Double getTotalSubMoney() {
            return totalSubMoney;
        }

        public Double getBalance() {
            return balance;
        }
    }
}
