/*
 * Wraps a single MeetingAttendance under meetingAttendanceDetail; a missing detail leaves it null,
 * so read it with a null check.
 */
package com.galtebex.luzhou.entity.meeting;

/**
 * Holds one MeetingAttendance, which stays null until set.
 */
public class MeetingAttendanceResult {
    private MeetingAttendance meetingAttendanceDetail;

    public MeetingAttendance getMeetingAttendanceDetail() {
        return meetingAttendanceDetail;
    }

    public void setMeetingAttendanceDetail(MeetingAttendance meetingAttendanceDetail) {
        this.meetingAttendanceDetail = meetingAttendanceDetail;
    }
}
