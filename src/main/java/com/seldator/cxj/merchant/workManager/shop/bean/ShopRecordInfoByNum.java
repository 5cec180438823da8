/*
 * Models a response with a numeric code, a message and a list of record entries, each holding a
 * goods name, an order number and a verify date as strings; the accessors only read and write
 * these fields.
 */
package com.seldator.cxj.merchant.workManager.shop.bean;

import java.util.List;

public class ShopRecordInfoByNum {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; all three fields stay null until set, since there is no
     * constructor logic.
     */
    public static class DataBean {
        private String goodsName;
        private String orderNum;
        private String verifyDate;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getOrderNum() {
            // Returns an empty string instead of null when orderNum was never set, so callers can
            // concatenate or compare it without a null check; the other getters can return null.
            return orderNum == null ? "" : orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getVerifyDate() {
            return verifyDate;
        }

        public void setVerifyDate(String verifyDate) {
            this.verifyDate = verifyDate;
        }
    }
}
