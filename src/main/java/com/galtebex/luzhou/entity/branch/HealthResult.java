package com.galtebex.luzhou.entity.branch;

/**
 * Answer of getHealthRecordDetail: a branch's yearly check-up report.
 */
public class HealthResult {
    private DeptReport deptReport;

    public DeptReport getDeptReport() {
        return deptReport;
    }

    public void setDeptReport(DeptReport deptReport) {
        this.deptReport = deptReport;
    }
}
