/*
 * Pages the bill history by year: each ListBean is a year, and its months are
 * CarDateIncomeBeanListBean entries, each with that month's income. Each month also repeats its
 * year in showYear, so a month can be shown without its parent ListBean.
 */
package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

import java.util.List;

/**
 * One page of the bill history: months with their income, grouped by year.
 */
public class YearAmountBean {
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
            private String showYear;
            private List<CarDateIncomeBeanListBean> carDateIncomeBeanList;

            public String getShowYear() {
                return showYear;
            }

            public List<CarDateIncomeBeanListBean> getCarDateIncomeBeanList() {
                return carDateIncomeBeanList;
            }

            public static class CarDateIncomeBeanListBean {
                /**
                 * A primitive double, so an absent value reads as 0.0. Sums in double may not be
                 * exact, for example 0.1 + 0.2 gives 0.30000000000000004.
                 */
                private double showIncome;
                private String showMonth;
                private String showYear;

                public double getShowIncome() {
                    return showIncome;
                }

                public String getShowMonth() {
                    return showMonth;
                }

                public String getShowYear() {
                    return showYear;
                }
            }
        }
    }
}
