package com.seldator.cxj.merchant.workManager.shop.bean;

/**
 * The reply to verifying a goods voucher: code 1 verified, 0 refused (msg says why).
 */
public class ShopVerifyBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
