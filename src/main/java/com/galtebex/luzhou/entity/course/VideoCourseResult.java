/*
 * Wraps one VideoCourseList page under the field pageInfo for the video-course answer.
 */
package com.galtebex.luzhou.entity.course;

/**
 * Answer of the video-course list.
 */
public class VideoCourseResult {
    private VideoCourseList pageInfo;

    public VideoCourseList getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(VideoCourseList pageInfo) {
        this.pageInfo = pageInfo;
    }
}
