package com.galtebex.luzhou.entity.activities;

import java.util.List;

/**
 * Answer of getRecordImageList (activity, meeting, training): the situation-record images.
 */
public class ActSituationImageResult {
    private List<ActivityDocument> recordImageList;

    public List<ActivityDocument> getRecordImageList() {
        return recordImageList;
    }

    public void setRecordImageList(List<ActivityDocument> recordImageList) {
        this.recordImageList = recordImageList;
    }
}
