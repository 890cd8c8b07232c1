/*
 * Collects the outcome of a meeting as member ids: one list per attendance state, plus host,
 * recorder and a lecturer name, all filled through plain setters before the object is sent.
 * Nothing here checks that an id appears in only one list or that host and recorder are among the
 * participants.
 */
package com.galtebex.luzhou.entity.meeting;

import java.util.ArrayList;

/**
 * Request body that closes a meeting or training: member ids per attendance state, host, recorder
 * and lecturer.
 */
public class MeetingJoinInfo {
    /**
     * Primitive, so an unset id is 0 rather than null.
     */
    private long meetingId;
    /**
     * Each list stays null until set; a null list and an empty list are different values here.
     */
    private ArrayList<Long> participants;
    private ArrayList<Long> absentUser;
    private ArrayList<Long> sickLeaveUser;
    private ArrayList<Long> publicLeaveUser;
    private ArrayList<Long> compassionateLeaveUser;
    private ArrayList<Long> lateUser;
    /**
     * Boxed, so it may be null when no host is chosen; meetingId is primitive and cannot be null.
     */
    private Long host;
    private Long recorder;
    /**
     * A name string, not an id like host and recorder.
     */
    private String lecturer;

    public long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }

    public ArrayList<Long> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<Long> participants) {
        this.participants = participants;
    }

    public ArrayList<Long> getAbsentUser() {
        return absentUser;
    }

    public void setAbsentUser(ArrayList<Long> absentUser) {
        this.absentUser = absentUser;
    }

    public ArrayList<Long> getSickLeaveUser() {
        return sickLeaveUser;
    }

    public void setSickLeaveUser(ArrayList<Long> sickLeaveUser) {
        this.sickLeaveUser = sickLeaveUser;
    }

    public ArrayList<Long> getPublicLeaveUser() {
        return publicLeaveUser;
    }

    public void setPublicLeaveUser(ArrayList<Long> publicLeaveUser) {
        this.publicLeaveUser = publicLeaveUser;
    }

    public ArrayList<Long> getCompassionateLeaveUser() {
        return compassionateLeaveUser;
    }

    public void setCompassionateLeaveUser(ArrayList<Long> compassionateLeaveUser) {
        this.compassionateLeaveUser = compassionateLeaveUser;
    }

    public ArrayList<Long> getLateUser() {
        return lateUser;
    }

    public void setLateUser(ArrayList<Long> lateUser) {
        this.lateUser = lateUser;
    }

    public Long getHost() {
        return host;
    }

    public void setHost(Long host) {
        this.host = host;
    }

    public Long getRecorder() {
        return recorder;
    }

    public void setRecorder(Long recorder) {
        this.recorder = recorder;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }
}
