/*
 * Wraps an AnnouncementList under page; getPage() returns null until it is set.
 */
package com.galtebex.luzhou.entity.annoucement;

/**
 * Answer of the announcement list.
 */
public class AnnouncementResult {
    private AnnouncementList page;

    public AnnouncementList getPage() {
        return page;
    }

    public void setPage(AnnouncementList page) {
        this.page = page;
    }
}
