package com.galtebex.luzhou.entity.farmer;

/**
 * Answer of the farmer night-school permission checks; data is 1 when allowed.
 */
public class PermissionFarmer {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
