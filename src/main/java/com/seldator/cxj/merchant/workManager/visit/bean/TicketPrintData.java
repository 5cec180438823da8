/*
 * Wraps a response listing ticket records, each with buy and lose dates, a line name, an order
 * number, a price, a QR code string and an integer verifyTime. Dates arrive as strings and are not
 * parsed here. Every String getter and the list getter turn null into an empty value. Price stays
 * a possibly null BigDecimal, and the int field defaults to 0 when absent.
 */
package com.seldator.cxj.merchant.workManager.visit.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TicketPrintData implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    /**
     * An absent list yields a new empty ArrayList on each call, so a loop over it runs zero times,
     * but items added to it are dropped.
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

        private String buyDate;
        private String lineName;
        private int verifyTime;
        private String orderNum;
        private BigDecimal price;
        /**
         * The QR code is held as plain text, and its getter gives callers empty text instead of
         * null when the value is missing.
         */
        private String qrCode;
        private String loseDate;

        public String getBuyDate() {
            if(buyDate==null){
                return "";
            }
            return buyDate;
        }

        public String getLineName() {
            if(lineName==null){
                return "";
            }
            return lineName;
        }

        public int getVerifyTime() {
            return verifyTime;
        }

        public String getOrderNum() {
            if(orderNum==null){
                return "";
            }
            return orderNum;
        }

        /**
         * Returned as stored, so a missing price is null and any arithmetic or formatting on it
         * must check first.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public String getQrCode() {
            if(qrCode==null){
                return "";
            }
            return qrCode;
        }

        public String getLoseDate() {
            if(loseDate==null){
                return "";
            }
            return loseDate;
        }

        public void setBuyDate(String buyDate) {
            this.buyDate = buyDate;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public void setVerifyTime(int verifyTime) {
            this.verifyTime = verifyTime;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setLoseDate(String loseDate) {
            this.loseDate = loseDate;
        }
    }
}
