/*
 * Wraps a response with a code, a message and a list of entries that each pair a ticket name with
 * a count. The list and message getters never return null: a missing list becomes a fresh empty
 * ArrayList, and a missing message or ticket name becomes an empty string.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PassengerData implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    /**
     * While data is null, each call builds a new list, so items added to the returned list are not
     * kept.
     */
    public List<DataBean> getData() {
        if(data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public int getCode() {
        return code;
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

        private int num;
        private String ticket_name;

        public int getNum() {
            return num;
        }

        public String getTicket_name() {
            if(ticket_name==null){
                return "";
            }
            return ticket_name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }
    }
}
