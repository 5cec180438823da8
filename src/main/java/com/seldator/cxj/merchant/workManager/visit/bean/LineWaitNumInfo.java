/*
 * Holds a response made of an integer code, a message and a list of entries. Each entry ties an
 * index, a line id and a site id and name to a waiting count. The getters return fields as stored,
 * so msg, data and waitNum may be null and callers must check them.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.io.Serializable;
import java.util.List;

public class LineWaitNumInfo implements Serializable {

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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int index;
        private int line_id;
        private int site_id;
        private String site_name;
        /**
         * This is a boxed Integer rather than an int, so an absent count stays null instead of
         * reading as 0. Unboxing it while it is null throws NullPointerException.
         */
        private Integer waitNum;

        public int getIndex() {
            return index;
        }

        public int getLine_id() {
            return line_id;
        }

        public int getSite_id() {
            return site_id;
        }

        public String getSite_name() {
            return site_name;
        }

        public Integer getWaitNum() {
            return waitNum;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLine_id(int line_id) {
            this.line_id = line_id;
        }

        public void setSite_id(int site_id) {
            this.site_id = site_id;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public void setWaitNum(Integer waitNum) {
            this.waitNum = waitNum;
        }
    }
}
