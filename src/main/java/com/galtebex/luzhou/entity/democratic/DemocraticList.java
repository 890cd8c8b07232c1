/*
 * Carries one page of PartyReview appraisals and whether another page can be fetched; nothing is
 * checked or copied, and the list is held by reference.
 */
package com.galtebex.luzhou.entity.democratic;

import java.util.List;

/**
 * A page of democratic appraisals (PageHelper PageInfo shape).
 */
public class DemocraticList {
    private List<PartyReview> list;
    private boolean hasNextPage;

    public List<PartyReview> getList() {
        return list;
    }

    public void setList(List<PartyReview> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
