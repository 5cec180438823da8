/*
 * Holds takings over a date range: one row per vehicle capacity with its order count and amount,
 * plus an overall sum. The rows and the sum arrive as separate fields, and nothing here checks
 * that the sum equals the rows added up.
 */
package com.seldator.cxj.merchant.workManager.bicycleManager.data;

import java.util.List;

/**
 * Takings of a date range: one row per vehicle capacity and the sum of all.
 */
public class BicycleBillInfo {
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
        private List<SumListBean> sumList;
        /**
         * This is boxed, so a missing sum is null, while a row's sumTotal falls back to 0.0.
         */
        private Double sum;

        public List<SumListBean> getSumList() {
            return sumList;
        }

        public Double getSum() {
            return sum;
        }

        public static class SumListBean {
            private String limitNum;
            private int orderNum;
            private double sumTotal;

            public String getLimitNum() {
                return limitNum;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public double getSumTotal() {
                return sumTotal;
            }
        }
    }
}
