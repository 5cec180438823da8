/*
 * Wraps a response listing ticket types, each with an id, a name, a lose_hour string, a price and
 * an integer verify_time. The list getter and the string getters replace null with an empty list
 * or an empty string. Price is returned as stored and may be null.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TicketTypeInfo implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;


    public int getCode() {
        return code;
    }

    /**
     * While data is null, a fresh empty list stands in for it on each call.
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

        private int id;
        private String name;
        /**
         * lose_hour is kept as a String, not a number, so any arithmetic needs parsing by the
         * caller, and a missing value reads as an empty string.
         */
        private String lose_hour;
        private BigDecimal price;
        private int verify_time;

        public int getId() {
            return id;
        }

        public String getLose_hour() {
            if(lose_hour==null){
                return "";
            }
            return lose_hour;
        }

        public String getName() {
            if(name==null){
                return "";
            }
            return name;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getVerify_time() {
            return verify_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLose_hour(String lose_hour) {
            this.lose_hour = lose_hour;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setVerify_time(int verify_time) {
            this.verify_time = verify_time;
        }
    }
}
