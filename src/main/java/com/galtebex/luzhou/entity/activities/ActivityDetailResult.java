/*
 * Wraps the activity in one field; getActivity returns null until setActivity stores one.
 */
package com.galtebex.luzhou.entity.activities;

/**
 * Answer of getActivityDetail: one organisation activity.
 */
public class ActivityDetailResult {
    private ActivityEntity activity;

    public ActivityEntity getActivity() {
        return activity;
    }

    public void setActivity(ActivityEntity activity) {
        this.activity = activity;
    }
}
