package com.seldator.cxj.merchant.workManager.boat.data;

/**
 * Reply of car/appCall/getMenuItemId: data is the id of the call-number menu item.
 */
public class CruiseBoatQueueMenuInfo {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
