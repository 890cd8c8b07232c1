/*
 * Holds one page of announcements: list holds the rows, and hasNextPage, which stays false unless
 * set, tells a caller whether to request the next page.
 */
package com.galtebex.luzhou.entity.annoucement;

import java.util.List;

/**
 * A page of announcements (PageHelper PageInfo shape).
 */
public class AnnouncementList {
    private List<PartyAnnouncement> list;
    private boolean hasNextPage;

    public List<PartyAnnouncement> getList() {
        return list;
    }

    public void setList(List<PartyAnnouncement> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
