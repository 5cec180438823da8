/*
 * Holds one server reply made of an integer code, a message and a nested Data record with an order
 * number, a deposit and an id; CrashOrderObserver receives it and hands it to its callback. The
 * string getters replace null with an empty string, so callers can use them without a null check.
 */
package com.seldator.cxj.merchant.workManager.boat.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class CrashOrderInfo implements Serializable {

    /**
     * Plain record of one order; it is only reached through getData of the outer reply.
     */
    public static class Data{
        private String order_number;
        private BigDecimal deposit;
        private String id;

        /**
         * Unlike the string getters, this returns null when no deposit was set.
         */
        public BigDecimal getDeposit() {
            return deposit;
        }

        public String getId() {
            if(id == null){
                return "";
            }
            return id;
        }

        public String getOrder_number() {
            if(order_number == null){
                return "";
            }
            return order_number;
        }

        public void setDeposit(BigDecimal deposit) {
            this.deposit = deposit;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }
    }

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    /**
     * Returned as stored, so this is null until setData is called; callers must check it before
     * reading its fields.
     */
    public Data getData() {
        return data;
    }

    public String getMsg() {
        if(msg == null){
            return "";
        }
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
