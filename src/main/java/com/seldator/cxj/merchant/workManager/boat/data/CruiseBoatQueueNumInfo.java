package com.seldator.cxj.merchant.workManager.boat.data;

import java.util.List;

/**
 * Reply of car/appCall/getCallNum: one queue per boat type with the number called last
 * (call_num) and the id of that call (call_id), both null before the first call.
 */
public class CruiseBoatQueueNumInfo {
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

    public static class DataBean {
        private String id;
        private String name;
        private String call_num;
        private Long call_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCall_num() {
            return call_num;
        }

        public void setCall_num(String call_num) {
            this.call_num = call_num;
        }

        public Long getCall_id() {
            return call_id;
        }

        public void setCall_id(Long call_id) {
            this.call_id = call_id;
        }
    }
}
