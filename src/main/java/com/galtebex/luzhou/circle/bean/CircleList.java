package com.galtebex.luzhou.circle.bean;

import java.util.List;

/**
 * Moments of the branch circle.
 * Page holder: one page of records plus whether another page follows.
 */
public class CircleList {
    private List<CircleItem> list;
    private boolean hasNextPage;

    public List<CircleItem> getList() {
        return list;
    }

    public void setList(List<CircleItem> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
