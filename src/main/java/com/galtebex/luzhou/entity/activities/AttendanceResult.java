package com.galtebex.luzhou.entity.activities;

/**
 * Answer of getAttendanceDetail. The JSON field is named "getAttendanceDetail".
 */
public class AttendanceResult {
    private AttendanceDetail getAttendanceDetail;

    public AttendanceDetail getGetAttendanceDetail() {
        return getAttendanceDetail;
    }

    public void setGetAttendanceDetail(AttendanceDetail getAttendanceDetail) {
        this.getAttendanceDetail = getAttendanceDetail;
    }
}
