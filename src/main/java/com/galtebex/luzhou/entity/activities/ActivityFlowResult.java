package com.galtebex.luzhou.entity.activities;

import java.util.ArrayList;

/**
 * Answer of getActFlowPartyJoinList: the flowing party members who may join an activity.
 */
public class ActivityFlowResult {
    private ArrayList<ActivityPojoUser> flowList;

    public ArrayList<ActivityPojoUser> getFlowList() {
        return flowList;
    }

    public void setFlowList(ArrayList<ActivityPojoUser> flowList) {
        this.flowList = flowList;
    }
}
