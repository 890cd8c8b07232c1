package com.galtebex.luzhou.entity.meeting;

import java.util.List;

/**
 * Meetings or trainings.
 * Page holder: one page of records plus whether another page follows.
 */
public class MeetingList {
    private List<PartyMeeting> list;
    private boolean hasNextPage;

    public List<PartyMeeting> getList() {
        return list;
    }

    public void setList(List<PartyMeeting> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
