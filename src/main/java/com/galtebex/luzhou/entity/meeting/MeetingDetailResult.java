package com.galtebex.luzhou.entity.meeting;

/**
 * Answer of getMeetingDetail / getTrainingDetail: one meeting or training.
 */
public class MeetingDetailResult {
    private PartyMeeting meeting;

    public PartyMeeting getMeeting() {
        return meeting;
    }

    public void setMeeting(PartyMeeting meeting) {
        this.meeting = meeting;
    }
}
