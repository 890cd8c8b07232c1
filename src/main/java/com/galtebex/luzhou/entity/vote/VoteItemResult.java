/*
 * Pairs one PartyVote with a list of its PartyVoteItem choices. The setter keeps the list
 * reference it is given, so later changes to that list show through the getter.
 */
package com.galtebex.luzhou.entity.vote;

import java.util.List;

/**
 * 获取投票项与内容结果
 */
public class VoteItemResult {

    private PartyVote voteDetail;//投票内容
    private List<PartyVoteItem> itemList;//    投票内容项

    public PartyVote getVoteDetail() {
        return voteDetail;
    }

    public void setVoteDetail(PartyVote voteDetail) {
        this.voteDetail = voteDetail;
    }

    public List<PartyVoteItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<PartyVoteItem> itemList) {
        this.itemList = itemList;
    }
}
