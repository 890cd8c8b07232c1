/*
 * Wraps a single VoteResultList, which callers read and replace through the getter and setter.
 */
package com.galtebex.luzhou.entity.vote;

/**
 * 获取投票列表结果
 */
public class VoteResult {
    private VoteResultList voteList;

    public VoteResultList getVoteList() {
        return voteList;
    }

    public void setVoteList(VoteResultList voteList) {
        this.voteList = voteList;
    }
}
