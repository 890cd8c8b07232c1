package com.galtebex.luzhou.entity.whistle;

import java.util.List;

/**
 * Whistle activities.
 * Page holder: one page of records plus whether another page follows.
 */
public class WhistleList {
    private List<PartyWhistle> list;
    private boolean hasNextPage;

    public List<PartyWhistle> getList() {
        return list;
    }

    public void setList(List<PartyWhistle> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
