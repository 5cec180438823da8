package com.seldator.cxj.merchant.workManager.setted.data;

/**
 * One permission offered in a multi-select: its code, its name and its 1-based place.
 */
public class SpinnerOption {

    private String roleId;
    private String roleName;
    private int value;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** The label MultiSpinner shows for this option. */
    @Override
    public String toString() {
        return roleName;
    }
}
