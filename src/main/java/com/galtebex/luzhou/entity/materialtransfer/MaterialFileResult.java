package com.galtebex.luzhou.entity.materialtransfer;

import com.galtebex.luzhou.entity.activities.ActivityDocument;

import java.util.List;

/**
 * Files handed out through material transfer.
 * Page holder: one page of records plus whether another page follows.
 */
public class MaterialFileResult {
    private List<ActivityDocument> list;
    private boolean hasNextPage;

    public List<ActivityDocument> getList() {
        return list;
    }

    public void setList(List<ActivityDocument> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
