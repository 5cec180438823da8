/*
 * Holds a result whose data is a two-level list: one DataBean per year, each with its own list of
 * per-car, per-month income entries. Getters return the stored lists directly and all values stay
 * as given.
 */
package com.seldator.cxj.merchant.ui.station.data;

import java.io.Serializable;
import java.util.List;

public class YearAmountBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until setData is called; each year's inner list is null on its own until set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String showYear;
        /**
         * Entries here each carry their own showYear, stored apart from the outer one; nothing
         * keeps the two equal.
         */
        private List<CarDateIncomeBeanListBean> carDateIncomeBeanList;

        public String getShowYear() {
            return showYear;
        }

        public List<CarDateIncomeBeanListBean> getCarDateIncomeBeanList() {
            return carDateIncomeBeanList;
        }

        public void setShowYear(String showYear) {
            this.showYear = showYear;
        }

        public void setCarDateIncomeBeanList(List<CarDateIncomeBeanListBean> carDateIncomeBeanList) {
            this.carDateIncomeBeanList = carDateIncomeBeanList;
        }

        /**
         * One car's income for one month; month and year are strings, not parsed dates.
         */
        public static class CarDateIncomeBeanListBean {

            private String carId;
            /**
             * An int, so amounts are whole numbers and an unset income reads as 0.
             */
            private int showIncome;
            private String showMonth;
            private String showYear;

            public String getCarId() {
                return carId;
            }

            public int getShowIncome() {
                return showIncome;
            }

            public String getShowMonth() {
                return showMonth;
            }

            public String getShowYear() {
                return showYear;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public void setShowIncome(int showIncome) {
                this.showIncome = showIncome;
            }

            public void setShowMonth(String showMonth) {
                this.showMonth = showMonth;
            }

            public void setShowYear(String showYear) {
                this.showYear = showYear;
            }
        }
    }
}
