/*
 * Holds one page of ExamUserHistory entries with a next-page flag.
 */
package com.galtebex.luzhou.entity.credit;

import java.util.List;

/**
 * A page of a member's exam history (PageHelper PageInfo shape).
 */
public class CreditResultList {
    private List<ExamUserHistory> list;
    /**
     * Primitive flag, false when never set, which looks the same as the last page.
     */
    private boolean hasNextPage;

    public List<ExamUserHistory> getList() {
        return list;
    }

    public void setList(List<ExamUserHistory> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
