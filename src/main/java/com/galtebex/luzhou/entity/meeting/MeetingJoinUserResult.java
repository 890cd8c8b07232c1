package com.galtebex.luzhou.entity.meeting;

import com.galtebex.luzhou.entity.activities.ActivityJoinUser;

/**
 * Answer of getMeetingJoinList / getTrainingJoinList: the members who joined a meeting.
 */
public class MeetingJoinUserResult {
    private ActivityJoinUser joinUser;

    public ActivityJoinUser getJoinUser() {
        return joinUser;
    }

    public void setJoinUser(ActivityJoinUser joinUser) {
        this.joinUser = joinUser;
    }
}
