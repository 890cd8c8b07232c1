/*
 * Holds one double total, deptPayAll. Being a double, it can carry rounding error for fractional
 * amounts.
 */
package com.galtebex.luzhou.entity.partyfee;

public class TotalFee {
    private double deptPayAll;

    public double getDeptPayAll() {
        return deptPayAll;
    }

    public void setDeptPayAll(double deptPayAll) {
        this.deptPayAll = deptPayAll;
    }
}
