package com.galtebex.luzhou.entity.meeting;

import com.galtebex.luzhou.entity.activities.ActivityPojoUser;

import java.util.ArrayList;

/**
 * Answer of getMeetingFlowPartyJoinList: the flowing party members who may join a meeting.
 */
public class MeetingFlowResult {
    private ArrayList<ActivityPojoUser> flowList;

    public ArrayList<ActivityPojoUser> getFlowList() {
        return flowList;
    }

    public void setFlowList(ArrayList<ActivityPojoUser> flowList) {
        this.flowList = flowList;
    }
}
