/*
 * Holds one page of orders found by number, as a flat list. Each entry has the same fields as a
 * day's order in DayTotalAmountInfo, and hasNextPage drives paging. Unlike that reply, it has no
 * total.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.util.List;

/**
 * One page of the orders whose number matches the searched text.
 */
public class OrderSearchInfo {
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
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String orderId;
            private String orderNumber;
            private String endTime;
            /**
             * A primitive double that defaults to 0.0 when it is absent, and a double may not be
             * exact to the cent.
             */
            private double totalMoney;
            /**
             * A primitive long, so a missing value reads as 0.
             */
            private long orderWhenLong;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getEndTime() {
                return endTime;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public long getOrderWhenLong() {
                return orderWhenLong;
            }
        }
    }
}
