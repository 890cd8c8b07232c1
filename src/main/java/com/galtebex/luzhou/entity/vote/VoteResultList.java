package com.galtebex.luzhou.entity.vote;

import java.util.List;

/**
 * Votes.
 * Page holder: one page of records plus whether another page follows.
 */
public class VoteResultList {
    private List<PartyVote> list;
    private boolean hasNextPage;

    public List<PartyVote> getList() {
        return list;
    }

    public void setList(List<PartyVote> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
