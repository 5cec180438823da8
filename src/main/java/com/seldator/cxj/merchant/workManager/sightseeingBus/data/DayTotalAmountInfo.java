/*
 * Pages a month's orders on two levels: each ListBean is one day, labelled by showMonthDay, and
 * holds that day's orders as CarDayIncomeBeanListBean entries. total is a separate count for the
 * whole month, so counting the orders of one page gives only part of it, and hasNextPage says
 * whether more days follow.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.util.List;

/**
 * One page of a month's orders grouped by day; total counts all the month's orders.
 */
public class DayTotalAmountInfo {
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
        private int total;
        private boolean hasNextPage;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String showMonthDay;
            private List<CarDayIncomeBeanListBean> carDayIncomeBeanList;

            public String getShowMonthDay() {
                return showMonthDay;
            }

            public List<CarDayIncomeBeanListBean> getCarDayIncomeBeanList() {
                return carDayIncomeBeanList;
            }

            public static class CarDayIncomeBeanListBean {
                private String orderId;
                private String orderNumber;
                private String endTime;
                /**
                 * A primitive double, so a missing value reads as 0.0 rather than null.
                 */
                private double totalMoney;
                /**
                 * orderWhenLong is a long and endTime is text; they are separate fields, and
                 * nothing here keeps them in step.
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
}
