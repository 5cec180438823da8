/*
 * Wraps a response whose entries each link a line id and line name to a price template id and a
 * templates string. Every getter of a reference field swaps null for an empty value: an empty list
 * for data, and an empty string for msg and for each string in an entry. Callers can therefore use
 * the results without null checks.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketListInfo implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;


    public int getCode() {
        return code;
    }

    /**
     * Returns a fresh ArrayList while data is null, so an absent list reads as zero entries, but
     * adding to that list does not store it.
     */
    public List<DataBean> getData() {
        if(data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
        if(msg==null){
            return "";
        }
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private int line_id;
        /**
         * Kept as a String even though line_id beside it is an int, so a missing template id reads
         * as an empty string rather than 0.
         */
        private String price_template_id;
        private String lineName;
        private String templates;

        public String getTemplates() {
            if(templates==null){
                return "";
            }
            return templates;
        }

        public void setTemplates(String templates) {
            this.templates = templates;
        }

        public String getLineName() {
            if(lineName==null){
                return "";
            }
            return lineName;
        }

        public int getLine_id() {
            return line_id;
        }

        public void setLine_id(int line_id) {
            this.line_id = line_id;
        }

        public String getPrice_template_id() {
            if(price_template_id==null){
                return "";
            }
            return price_template_id;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setPrice_template_id(String price_template_id) {
            this.price_template_id = price_template_id;
        }
    }
}
