/*
 * Wraps a response listing records, each with an order number, a ticket name and a verify date
 * string. This class is not Serializable. Its getters return fields as stored, except verifyDate,
 * so data, msg, orderNum and ticketName can be null.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.util.List;

public class VisitTicketByNum {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null, not an empty list, when the response had no data, so callers must check before
     * iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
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

        private String orderNum;
        private String ticketName;
        private String verifyDate;

        public String getOrderNum() {
            return orderNum;
        }

        public String getTicketName() {
            return ticketName;
        }

        public String getVerifyDate() {
            if(verifyDate==null){
                return "";
            }
            return verifyDate;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public void setVerifyDate(String verifyDate) {
            this.verifyDate = verifyDate;
        }
    }
}
