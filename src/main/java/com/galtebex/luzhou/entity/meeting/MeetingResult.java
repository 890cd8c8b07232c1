package com.galtebex.luzhou.entity.meeting;

/**
 * Holds one MeetingList in pageInfo, which stays null until set.
 */
public class MeetingResult {
    private MeetingList pageInfo;

    public MeetingList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(MeetingList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
