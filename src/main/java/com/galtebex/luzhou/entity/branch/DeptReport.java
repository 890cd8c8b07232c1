/*
 * Holds a branch's check-up figures: meeting counts, group and activity counts, dues amounts and
 * work-display figures. Every figure is stored as a String, so nothing here adds, compares or
 * checks them. In particular, nothing ties payable, totalPay and unpaid together, so a caller must
 * not assume that unpaid equals payable minus totalPay.
 */
package com.galtebex.luzhou.entity.branch;

/**
 * A branch's check-up report figures (counts and amounts as text).
 */
public class DeptReport {
    /**
     * The four meeting counts are separate strings; meetingCount is not computed from the other
     * three here, so it may not equal their sum.
     */
    private String meetingCount;
    private String meetingPartyCount;
    private String meetingCommitteeCount;
    private String meetingLectureCount;
    private String partyGroupCount;
    private String activityCount;
    /**
     * The money figures are text; parsing them with BigDecimal keeps decimal amounts exact, where
     * parsing to double can round them.
     */
    private String payable;
    private String totalPay;
    private String unpaid;
    /**
     * unpaidCount holds a count, while unpaid holds an amount, so the two must not be swapped when
     * shown.
     */
    private String unpaidCount;
    /**
     * workDisplayCount is stored on its own and not derived from workDisplay1 to workDisplay4, so
     * the two can disagree.
     */
    private String workDisplayCount;
    private String workDisplay1;
    private String workDisplay2;
    private String workDisplay3;
    private String workDisplay4;

    /**
     * The getters return the stored text unchanged, null until set, so any display code must
     * handle null as well as non-numeric text.
     */
    public String getMeetingCount() {
        return meetingCount;
    }

    public void setMeetingCount(String meetingCount) {
        this.meetingCount = meetingCount;
    }

    public String getMeetingPartyCount() {
        return meetingPartyCount;
    }

    public void setMeetingPartyCount(String meetingPartyCount) {
        this.meetingPartyCount = meetingPartyCount;
    }

    public String getMeetingCommitteeCount() {
        return meetingCommitteeCount;
    }

    public void setMeetingCommitteeCount(String meetingCommitteeCount) {
        this.meetingCommitteeCount = meetingCommitteeCount;
    }

    public String getMeetingLectureCount() {
        return meetingLectureCount;
    }

    public void setMeetingLectureCount(String meetingLectureCount) {
        this.meetingLectureCount = meetingLectureCount;
    }

    public String getPartyGroupCount() {
        return partyGroupCount;
    }

    public void setPartyGroupCount(String partyGroupCount) {
        this.partyGroupCount = partyGroupCount;
    }

    public String getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(String activityCount) {
        this.activityCount = activityCount;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String unpaid) {
        this.unpaid = unpaid;
    }

    public String getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(String unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public String getWorkDisplayCount() {
        return workDisplayCount;
    }

    public void setWorkDisplayCount(String workDisplayCount) {
        this.workDisplayCount = workDisplayCount;
    }

    public String getWorkDisplay1() {
        return workDisplay1;
    }

    public void setWorkDisplay1(String workDisplay1) {
        this.workDisplay1 = workDisplay1;
    }

    public String getWorkDisplay2() {
        return workDisplay2;
    }

    public void setWorkDisplay2(String workDisplay2) {
        this.workDisplay2 = workDisplay2;
    }

    public String getWorkDisplay3() {
        return workDisplay3;
    }

    public void setWorkDisplay3(String workDisplay3) {
        this.workDisplay3 = workDisplay3;
    }

    public String getWorkDisplay4() {
        return workDisplay4;
    }

    public void setWorkDisplay4(String workDisplay4) {
        this.workDisplay4 = workDisplay4;
    }
}
