/*
 * Holds one page of statements, each row an amount and its date, plus a flag that says whether
 * another page exists. No code here writes the fields, so absent values stay 0, null or false.
 */
package com.seldator.cxj.merchant.ui.account.data;

import java.util.List;

/**
 * One page of the merchant's statements.
 */
public class StatementsBean {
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
        private List<ListBean> list;
        private boolean hasNextPage;

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class ListBean {
            /**
             * This is a primitive double, so a missing amount reads 0.0 rather than null.
             */
            private double total_money;
            private String create_date;

            public double getTotal_money() {
                return total_money;
            }

            public String getCreate_date() {
                return create_date;
            }
        }
    }
}
