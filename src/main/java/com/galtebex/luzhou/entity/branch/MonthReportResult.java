/*
 * Holds one DeptReport as the monthly-report answer, with the same shape HealthResult uses for its
 * report.
 */
package com.galtebex.luzhou.entity.branch;

/**
 * Answer of the monthly check-up report.
 */
public class MonthReportResult {
    private DeptReport deptReport;

    public DeptReport getDeptReport() {
        return deptReport;
    }

    public void setDeptReport(DeptReport deptReport) {
        this.deptReport = deptReport;
    }
}
