package com.galtebex.luzhou.entity.task;

import java.util.List;

/**
 * Tasks (responsibility list).
 * Page holder: one page of records plus whether another page follows.
 */
public class BranchTaskResult {
    private List<BranchTask> list;
    private boolean hasNextPage;

    public List<BranchTask> getList() {
        return list;
    }

    public void setList(List<BranchTask> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
