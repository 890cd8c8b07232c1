package com.galtebex.luzhou.entity.activities;

import java.util.List;

/**
 * Answer of the image-list endpoints (activity, meeting, training). The JSON field is named
 * "getActImageList".
 */
public class PhotoResult {
    private List<ActivityDocument> getActImageList;

    public List<ActivityDocument> getGetActImageList() {
        return getActImageList;
    }

    public void setGetActImageList(List<ActivityDocument> getActImageList) {
        this.getActImageList = getActImageList;
    }
}
