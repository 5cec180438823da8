/*
 * Serializable pair of a managerId string and a managerBelong string. Both getters return "" when
 * the value is null, so this object never hands out null text.
 */
package com.seldator.cxj.merchant.workManager.data;

import java.io.Serializable;

/**
 * 审核人员信息
 */

public class VerifierManagerInfo implements Serializable {

    private String managerId;
    private String managerBelong;

    public String getManagerBelong() {
        return managerBelong==null?"":managerBelong;
    }

    public String getManagerId() {
        return managerId==null?"":managerId;
    }

    public void setManagerBelong(String managerBelong) {
        this.managerBelong = managerBelong;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }
}
