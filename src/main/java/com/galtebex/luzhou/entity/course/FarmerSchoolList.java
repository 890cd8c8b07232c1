/*
 * Holds one page of PartySchool entries with a next-page flag, as plain fields.
 */
package com.galtebex.luzhou.entity.course;

import java.util.List;

/**
 * A page of farmer schools (PageHelper PageInfo shape).
 */
public class FarmerSchoolList {
    private List<PartySchool> list;
    /**
     * Primitive flag, so it reads false when never set, which looks the same as a last page.
     */
    private boolean hasNextPage;

    public List<PartySchool> getList() {
        return list;
    }

    public void setList(List<PartySchool> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
