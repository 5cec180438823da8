package com.seldator.cxj.merchant.workManager.boat.data;

/**
 * Reply of car/appCall/nextCall: the number now called and the id of that call; call_num 0 when
 * nobody is waiting.
 */
public class CruiseBoatQueueNextInfo {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int call_num;
        private Long id;

        public int getCall_num() {
            return call_num;
        }

        public Long getId() {
            return id;
        }
    }
}
