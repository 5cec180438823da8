package com.seldator.cxj.merchant.ui.account.data;

/**
 * Reply to the scenic QR code request.
 */
public class GetScenicQRCodeBean {
    private int code;
    private String msg;
}
