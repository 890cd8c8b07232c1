/*
 * Holds one page of PartyProfessionalInformation entries with a next-page flag.
 */
package com.galtebex.luzhou.entity.course;

import java.util.List;

/**
 * A page of teachers (PageHelper PageInfo shape).
 */
public class TeachersList {
    private List<PartyProfessionalInformation> list;
    /**
     * Primitive flag that reads false when never set, which cannot be told apart from a final
     * page.
     */
    private boolean hasNextPage;

    public List<PartyProfessionalInformation> getList() {
        return list;
    }

    public void setList(List<PartyProfessionalInformation> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
