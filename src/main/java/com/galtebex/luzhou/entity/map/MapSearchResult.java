package com.galtebex.luzhou.entity.map;

import com.galtebex.luzhou.entity.SysDept;

import java.util.List;

/**
 * Party organisations found by name.
 * Page holder: one page of records plus whether another page follows.
 */
public class MapSearchResult {
    private List<SysDept> list;
    private boolean hasNextPage;

    public List<SysDept> getList() {
        return list;
    }

    public void setList(List<SysDept> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
