/*
 * Holds one meeting's attendance as text, with each category in a single string rather than a
 * list, so splitting it into names happens outside this class. Unlike MeetingJoinInfo, which sends
 * member ids in lists, every field here holds names.
 */
package com.galtebex.luzhou.entity.meeting;

/**
 * Attendance of a closed meeting. Each user field is a comma-separated list of names.
 */
public class MeetingAttendance {
    /**
     * Null when not set; empty strings and nulls are kept as they are, with no normalising.
     */
    private String absentUser;
    private String sickLeaveUser;
    private String publicLeaveUser;
    private String compassionateLeaveUser;
    /**
     * Also a comma-separated string; nothing here stops a name from appearing in this category and
     * another.
     */
    private String lateUser;
    /**
     * A name as text rather than an id, like the other fields.
     */
    private String hostName;
    private String recorderName;
    /**
     * Flowing party members who took part, in the same comma-separated form.
     */
    private String flowPartyParticipants;
    /**
     * Free text, as in MeetingJoinInfo, where lecturer is also a String rather than an id.
     */
    private String lecturer;

    public String getAbsentUser() {
        return absentUser;
    }

    public void setAbsentUser(String absentUser) {
        this.absentUser = absentUser;
    }

    public String getSickLeaveUser() {
        return sickLeaveUser;
    }

    public void setSickLeaveUser(String sickLeaveUser) {
        this.sickLeaveUser = sickLeaveUser;
    }

    public String getPublicLeaveUser() {
        return publicLeaveUser;
    }

    public void setPublicLeaveUser(String publicLeaveUser) {
        this.publicLeaveUser = publicLeaveUser;
    }

    public String getCompassionateLeaveUser() {
        return compassionateLeaveUser;
    }

    public void setCompassionateLeaveUser(String compassionateLeaveUser) {
        this.compassionateLeaveUser = compassionateLeaveUser;
    }

    public String getLateUser() {
        return lateUser;
    }

    public void setLateUser(String lateUser) {
        this.lateUser = lateUser;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getRecorderName() {
        return recorderName;
    }

    public void setRecorderName(String recorderName) {
        this.recorderName = recorderName;
    }

    public String getFlowPartyParticipants() {
        return flowPartyParticipants;
    }

    public void setFlowPartyParticipants(String flowPartyParticipants) {
        this.flowPartyParticipants = flowPartyParticipants;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }
}
