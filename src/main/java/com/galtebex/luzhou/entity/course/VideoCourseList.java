/*
 * Holds one page of video courses, each a CmsCategory, with a next-page flag.
 */
package com.galtebex.luzhou.entity.course;

import java.util.List;

/**
 * A page of video courses (PageHelper PageInfo shape).
 */
public class VideoCourseList {
    private List<CmsCategory> list;
    /**
     * Reads false when never set, just as on the last page.
     */
    private boolean hasNextPage;

    public List<CmsCategory> getList() {
        return list;
    }

    public void setList(List<CmsCategory> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
