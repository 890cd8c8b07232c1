package com.galtebex.luzhou.entity.activities;

/**
 * Answer of getActJoinList: the members who joined an activity.
 */
public class ActivityUserResult {
    private ActivityJoinUser joinUser;

    public ActivityJoinUser getJoinUser() {
        return joinUser;
    }

    public void setJoinUser(ActivityJoinUser joinUser) {
        this.joinUser = joinUser;
    }
}
