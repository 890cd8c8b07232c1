package com.galtebex.luzhou.entity.helprecord;

import java.util.List;

/**
 * Assistance records.
 * Page holder: one page of records plus whether another page follows.
 */
public class HelpRecordResultList {
    private List<HelpRecord> list;
    private boolean hasNextPage;

    public List<HelpRecord> getList() {
        return list;
    }

    public void setList(List<HelpRecord> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
