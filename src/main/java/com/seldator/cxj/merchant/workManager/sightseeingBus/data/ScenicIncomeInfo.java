package com.seldator.cxj.merchant.workManager.sightseeingBus.data;

/**
 * Reply of the scenic income request: the scenic area's name and id with its total and today's
 * income.
 */
public class ScenicIncomeInfo {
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
        private String name;
        private String scenicId;
        private double total_sum;
        private double today_sum;

        public String getName() {
            return name;
        }

        public String getScenicId() {
            return scenicId;
        }

        public double getTotal_sum() {
            return total_sum;
        }

        public double getToday_sum() {
            return today_sum;
        }
    }
}
