/*
 * Holds three counts for one branch as plain ints; any count absent from the answer stays 0, and
 * there is no negative or range check.
 */
package com.galtebex.luzhou.entity.map;

/**
 * Figures of one branch on the party map: members, meetings and activities.
 */
public class CountResult {
    /**
     * A zero may mean there are no members or that the value was not sent.
     */
    private int partyNum;
    private int meetingNum;
    private int activityNum;

    public int getPartyNum() {
        return partyNum;
    }

    public void setPartyNum(int partyNum) {
        this.partyNum = partyNum;
    }

    public int getMeetingNum() {
        return meetingNum;
    }

    public void setMeetingNum(int meetingNum) {
        this.meetingNum = meetingNum;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }
}
