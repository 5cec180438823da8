/*
 * Holds the lines as an unpaged list, each with an id, a name and a status.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.util.List;

/**
 * The lines with their status (getPlayLine).
 */
public class VisitLine {
    private int code;
    private String msg;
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

    /** A line; status "0" online, "1" offline. */
    public static class DataBean {
        private int id;
        private String name;
        private String status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a line's status can be changed on a held
         * entry without rebuilding the list.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
